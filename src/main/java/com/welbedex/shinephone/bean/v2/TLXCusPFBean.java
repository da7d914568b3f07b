package com.welbedex.shinephone.bean.v2;

/**
 * One point of a custom power-factor curve.
 */
public class TLXCusPFBean {
    /**
     * Both values are kept as text, so parse them before any arithmetic and expect null or empty.
     */
    private String powerPer;
    private String powerPoint;
    private String title;

    public String getPowerPer() {
        return powerPer;
    }

    public void setPowerPer(String powerPer) {
        this.powerPer = powerPer;
    }

    public String getPowerPoint() {
        return powerPoint;
    }

    public void setPowerPoint(String powerPoint) {
        this.powerPoint = powerPoint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
