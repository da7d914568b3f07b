package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a smart-home device was renamed.
 */
public class DevEditNameBean {
    /**
     * Both fields stay null until set. A subscriber should match devId before applying the new
     * name.
     */
    private String devId;
    private String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
