package com.welbedex.shinephone.bean.ossv3;

/**
 * A device status filter with its count.
 */
public class OssDeviceStatusBean {
    /**
     * The count beside this status. It is an int, so it is 0 until set.
     */
    private int deviceNum;
    private String deviceStatus;
    private String title;

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
