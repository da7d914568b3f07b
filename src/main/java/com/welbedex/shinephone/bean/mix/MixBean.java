package com.welbedex.shinephone.bean.mix;

/**
 * Model and version data of a mix or SPA device.
 */
public class MixBean {
    /**
     * Every field except deviceType has only a getter, so these values stay null until filled.
     */
    private String dataLogSn;
    private int deviceType;
    private String equipmentType;
    private String fwVersion;
    private String innerVersion;
    private String modelText;

    public String getDataLogSn() {
        return dataLogSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * deviceType is the only settable field. Changing it leaves equipmentType and modelText as
     * they were.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getInnerVersion() {
        return innerVersion;
    }

    public String getModelText() {
        return modelText;
    }
}
