package com.welbedex.shinephone.bean.smarthome;

/**
 * Today's smart-home energy and cost.
 */
public class SmartHomeOverBean {
    /**
     * Both values are strings as received, so they need parsing before any arithmetic.
     */
    private String cost_day;
    private String ele_day;
    private boolean tuya;

    public String getCost_day() {
        return cost_day;
    }

    public String getEle_day() {
        return ele_day;
    }

    public boolean isTuya() {
        return tuya;
    }
}
