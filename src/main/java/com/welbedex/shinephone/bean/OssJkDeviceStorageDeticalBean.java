package com.welbedex.shinephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A storage device found by the OSS device lookup, with the server that holds it.
 */
public class OssJkDeviceStorageDeticalBean implements Parcelable {
    private int serverId;
    private String serverUrl;
    private String deviceSn;
    private String alias;
    private String deviceModel;
    private String accountName;
    private String plantName;
    private String datalogSn;
    private String status;
    private String capacity;
    private String pCharge;
    private String pDischarge;
    private String eToday;
    private String lastUpdateTime;

    public OssJkDeviceStorageDeticalBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering, adding or removing a field on one side only shifts every later value
     * into the wrong field.
     */
    protected OssJkDeviceStorageDeticalBean(Parcel in) {
        // serverId comes first as an int. Every other field is a string, and readString gives back
        // null where null was written.
        serverId = in.readInt();
        serverUrl = in.readString();
        deviceSn = in.readString();
        alias = in.readString();
        deviceModel = in.readString();
        accountName = in.readString();
        plantName = in.readString();
        datalogSn = in.readString();
        status = in.readString();
        capacity = in.readString();
        pCharge = in.readString();
        pDischarge = in.readString();
        eToday = in.readString();
        lastUpdateTime = in.readString();
    }

    /**
     * The write order must match the Parcel constructor's read order, so when adding a field, add
     * it at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serverId);
        dest.writeString(serverUrl);
        dest.writeString(deviceSn);
        dest.writeString(alias);
        dest.writeString(deviceModel);
        dest.writeString(accountName);
        dest.writeString(plantName);
        dest.writeString(datalogSn);
        dest.writeString(status);
        dest.writeString(capacity);
        dest.writeString(pCharge);
        dest.writeString(pDischarge);
        dest.writeString(eToday);
        dest.writeString(lastUpdateTime);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * CREATOR must stay public, static and named exactly this, because Android looks it up by that
     * name to rebuild the bean from a Parcel.
     */
    public static final Creator<OssJkDeviceStorageDeticalBean> CREATOR = new Creator<OssJkDeviceStorageDeticalBean>() {
        @Override
        public OssJkDeviceStorageDeticalBean createFromParcel(Parcel in) {
            return new OssJkDeviceStorageDeticalBean(in);
        }

        @Override
        public OssJkDeviceStorageDeticalBean[] newArray(int size) {
            return new OssJkDeviceStorageDeticalBean[size];
        }
    };

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * serverUrl has a setter but no getter here. It still travels through the Parcel.
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getAlias() {
        return alias;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public String getStatus() {
        return status;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getPCharge() {
        return pCharge;
    }

    public String getPDischarge() {
        return pDischarge;
    }

    public String getEToday() {
        return eToday;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }
}
