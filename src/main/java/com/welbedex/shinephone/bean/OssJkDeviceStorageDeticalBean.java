package com.welbedex.shinephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A storage device found by the OSS device lookup, with the server that holds it.
 */
public class OssJkDeviceStorageDeticalBean implements Parcelable {
    private int serverId;
    private String serverUrl;

    public OssJkDeviceStorageDeticalBean() {
    }

    protected OssJkDeviceStorageDeticalBean(Parcel in) {
        serverId = in.readInt();
        serverUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serverId);
        dest.writeString(serverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
