package com.welbedex.shinephone.bean.v2;

import java.io.Serializable;

/**
 * A web page to open: its title and url.
 */
public class HtmlJumpBean implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one. Older
     * serialized instances then fail to deserialize.
     */
    private String title;
    private String url;

    public HtmlJumpBean() {
    }

    public HtmlJumpBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
