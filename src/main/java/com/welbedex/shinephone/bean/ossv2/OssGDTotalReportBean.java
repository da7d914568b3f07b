package com.welbedex.shinephone.bean.ossv2;

/**
 * One field of a work-order report form.
 */
public class OssGDTotalReportBean {
    /**
     * content, hintText and title are null until set.
     */
    private String content;
    private String hintText;
    private String title;
    /**
     * type defaults to 0 when never set, and the class does not limit its range.
     */
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
