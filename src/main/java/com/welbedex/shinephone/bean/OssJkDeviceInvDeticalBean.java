package com.welbedex.shinephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An inverter found by the OSS device lookup, with the server that holds it.
 */
public class OssJkDeviceInvDeticalBean implements Parcelable {
    /**
     * Only serverId is an int; every other field, including the power and energy values, is a
     * string.
     */
    private int serverId;
    private String serverUrl;
    private String deviceSn;
    private String alias;
    private String deviceModel;
    private String accountName;
    private String plantName;
    private String datalogSn;
    private String status;
    private String nominalPower;
    private String pac;
    private String eToday;
    private String eTotal;
    private String lastUpdateTime;

    public OssJkDeviceInvDeticalBean() {
    }

    /**
     * Reads follow writeToParcel in the same order: serverId as an int first, then thirteen
     * strings. Changing one side alone shifts every later field.
     */
    protected OssJkDeviceInvDeticalBean(Parcel in) {
        serverId = in.readInt();
        serverUrl = in.readString();
        deviceSn = in.readString();
        alias = in.readString();
        deviceModel = in.readString();
        accountName = in.readString();
        plantName = in.readString();
        datalogSn = in.readString();
        status = in.readString();
        nominalPower = in.readString();
        pac = in.readString();
        eToday = in.readString();
        eTotal = in.readString();
        lastUpdateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's reads.
        dest.writeInt(serverId);
        dest.writeString(serverUrl);
        dest.writeString(deviceSn);
        dest.writeString(alias);
        dest.writeString(deviceModel);
        dest.writeString(accountName);
        dest.writeString(plantName);
        dest.writeString(datalogSn);
        dest.writeString(status);
        dest.writeString(nominalPower);
        dest.writeString(pac);
        dest.writeString(eToday);
        dest.writeString(eTotal);
        dest.writeString(lastUpdateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR.
     */
    public static final Creator<OssJkDeviceInvDeticalBean> CREATOR = new Creator<OssJkDeviceInvDeticalBean>() {
        @Override
        public OssJkDeviceInvDeticalBean createFromParcel(Parcel in) {
            return new OssJkDeviceInvDeticalBean(in);
        }

        @Override
        public OssJkDeviceInvDeticalBean[] newArray(int size) {
            return new OssJkDeviceInvDeticalBean[size];
        }
    };

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * serverUrl can be set but has no getter here; it is still written to the parcel.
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

    public String getNominalPower() {
        return nominalPower;
    }

    public String getPac() {
        return pac;
    }

    public String getEToday() {
        return eToday;
    }

    public String getETotal() {
        return eTotal;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }
}
