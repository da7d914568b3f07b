package com.welbedex.shinephone.bean.tigo;

/**
 * One parameter row of the optimizer panel page.
 */
public class TigoInverterParamBean {
    /**
     * Both fields are display strings, and nothing here parses content.
     */
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
