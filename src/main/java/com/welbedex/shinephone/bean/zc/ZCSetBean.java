package com.welbedex.shinephone.bean.zc;

/**
 * Sticky event that tells the dispatch editor which device and setting to edit.
 */
public class ZCSetBean {
    /**
     * A sticky post stays on the bus, so a later editor gets the last one posted; set every field
     * each time, since unset ones stay null or 0.
     */
    private String deviceSn;
    private String title;
    private int deviceType;
    private String id;
    private int position;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
