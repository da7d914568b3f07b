package com.welbedex.shinephone.bean.v2;

import io.realm.RealmObject;

/**
 * One device of a plant as the device list returns it; also kept in Realm, looked up by deviceSn
 * and plantId.
 */
public class Fragment1ListBean extends RealmObject {
    /**
     * There is no primary key, so lookups by deviceSn and plantId are queries. Nothing stops
     * duplicate rows for the same device.
     */
    private String plantId;
    private String datalogSn;
    /**
     * Renaming a field renames its Realm column and its JSON key. Doing so needs a Realm schema
     * migration and breaks parsing of existing responses.
     */
    private String deviceAilas;
    private String deviceSn;
    private int deviceStatus;
    private String deviceType;
    private String invType;
    private String model;
    private int storageType;
    private String timeId;
    private int type;
    private int type2;
    private boolean lost;

    public String getDatalogSn() {
        return datalogSn;
    }

    public String getDeviceAilas() {
        return deviceAilas;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getInvType() {
        return invType;
    }

    public String getModel() {
        return model;
    }

    public int getStorageType() {
        return storageType;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType2() {
        return type2;
    }

    public boolean isLost() {
        return lost;
    }
}
