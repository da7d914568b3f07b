/*
 * Pairs an int icon resource id with a title; the id reads 0 until set, which Android treats as no
 * resource.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssRightListBean {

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
