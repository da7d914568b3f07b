/*
 * Carries one meter device's name, int address, type, serial and data-logger serial, and can pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * five fields in one fixed order, and CREATOR rebuilds instances through that constructor. Hashing
 * rests on deviceSn alone, while equals matches deviceSn and deviceName together.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

public class AmmeterBean  implements Parcelable {


    private String deviceName;
    private int address;
    private String deviceType;
    private String deviceSn;
    private String dataLogSn;

    /**
     * Reads fields in exactly the order writeToParcel writes them (string, int, string, string,
     * string); reordering either side without the other shifts every later value into the wrong
     * field.
     */
    protected AmmeterBean(Parcel in) {
        deviceName = in.readString();
        address = in.readInt();
        deviceType = in.readString();
        deviceSn = in.readString();
        dataLogSn = in.readString();
    }

    public static final Creator<AmmeterBean> CREATOR = new Creator<AmmeterBean>() {
        @Override
        public AmmeterBean createFromParcel(Parcel in) {
            return new AmmeterBean(in);
        }

        @Override
        public AmmeterBean[] newArray(int size) {
            return new AmmeterBean[size];
        }
    };

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDataLogSn() {
        return dataLogSn;
    }

    public void setDataLogSn(String dataLogSn) {
        this.dataLogSn = dataLogSn;
    }

    public AmmeterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceName);
        parcel.writeInt(address);
        parcel.writeString(deviceType);
        parcel.writeString(deviceSn);
        parcel.writeString(dataLogSn);
    }

    /**
     * Hashes only deviceSn, which agrees with equals because equal objects must share deviceSn;
     * deviceSn must be non-null or this call throws.
     */
    @Override
    public int hashCode() {
        return deviceSn.hashCode();
    }
    @Override
    public boolean equals(Object obj) {
        // Starts true so the same-reference branch, whose body is empty, falls through and returns
        // true.
        boolean result  = true;
        if (this == obj) {
        }else if (obj instanceof AmmeterBean){
            // deviceSn and deviceName of this object must both be non-null here, since equals is
            // called on each of them.
            AmmeterBean cd = (AmmeterBean) obj;
            // 比较deviceSn和deviceName是否相等
            result = this.deviceSn.equals(cd.deviceSn)&&
                     this.deviceName.equals(cd.deviceName);
        }else {
            // Any non-AmmeterBean argument, including null, is not equal.
            result = false;
        }
        return result;
    }

}
