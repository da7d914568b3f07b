/*
 * Holds one list entry as an int resource id for an icon plus a title string, with no logic; the
 * id defaults to 0 until set.
 */
package com.welbedex.shinephone.bean;

public class ServerRightListBean {

    private int resIdIcon;
    private String title;

    public int getResIdIcon() {
        return resIdIcon;
    }

    public void setResIdIcon(int resIdIcon) {
        this.resIdIcon = resIdIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
