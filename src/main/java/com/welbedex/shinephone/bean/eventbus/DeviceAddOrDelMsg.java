package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a smart-home device was deleted (type 1) or added (type 2).
 */
public class DeviceAddOrDelMsg {
    /**
     * devType and devId together name the device that changed.
     */
    private String devType;
    /**
     * 1 means deleted and 2 means added. The default of 0 matches neither, so set type before
     * posting.
     */
    private int type;
    private String devId;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
