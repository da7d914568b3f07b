package com.welbedex.shinephone.bean;

/**
 * One entry of the message-centre list: an icon and a title.
 */
public class NoticeListBean {
    /**
     * An Android drawable resource id; 0 means unset and names no drawable.
     */
    private int drawableResId;
    private String title;

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
