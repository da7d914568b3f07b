package com.welbedex.shinephone.bean.eventbus;

/**
 * Posted after a device was switched on or off.
 */
public class MsgEditdeviceStatusBean {
    private String devId;
    private String devType;
    /**
     * onOff is an int rather than a boolean and reads 0 until set. Compare it by value, not by
     * truth.
     */
    private int onOff;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }
}
