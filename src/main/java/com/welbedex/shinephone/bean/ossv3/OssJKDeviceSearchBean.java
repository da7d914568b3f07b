/*
 * Holds device query fields named lineType, deviceType, deviceSn, datalogSn, plantName, city,
 * userName, order, iCode, ratedPower, deviceStatus and otherType, and can be sent through an
 * Android Parcel. The Parcel constructor reads twelve values in exactly the order writeToParcel
 * writes them, with ints at positions one, three and twelve and strings everywhere else. A new
 * field must go in at the same position on both sides, or every later value is read from the wrong
 * slot.
 */
package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

public class OssJKDeviceSearchBean implements Parcelable {
    private int lineType;
    private int deviceType;
    private String deviceSn;
    private String datalogSn;
    private String plantName;
    private String city;
    private String userName;
    private String order;
    private String iCode;
    private String ratedPower;
    private String deviceStatus;
    /**
     * An object from the no-argument constructor keeps -1 until setOtherType is called; one
     * rebuilt from a Parcel takes whatever value was written.
     */
    private int otherType = -1; //将其他类型暂时默认为-1

    /**
     * Leaves every String null and lineType and deviceType at 0; callers fill in the fields
     * through the setters.
     */
    public OssJKDeviceSearchBean() {
    }

    /**
     * The read order, not the field declaration order, is what must match; for example lineType,
     * order and deviceType come back through readInt, readString, readInt.
     */
    protected OssJKDeviceSearchBean(Parcel in) {
        lineType = in.readInt();
        order = in.readString();
        deviceType = in.readInt();
        iCode = in.readString();
        deviceStatus = in.readString();
        plantName = in.readString();
        userName = in.readString();
        deviceSn = in.readString();
        city = in.readString();
        ratedPower = in.readString();
        datalogSn = in.readString();
        otherType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so fields left unset survive
        // the round trip.
        dest.writeInt(lineType);
        dest.writeString(order);
        dest.writeInt(deviceType);
        dest.writeString(iCode);
        dest.writeString(deviceStatus);
        dest.writeString(plantName);
        dest.writeString(userName);
        dest.writeString(deviceSn);
        dest.writeString(city);
        dest.writeString(ratedPower);
        dest.writeString(datalogSn);
        dest.writeInt(otherType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the Parcel straight to the protected constructor above.
     */
    public static final Creator<OssJKDeviceSearchBean> CREATOR = new Creator<OssJKDeviceSearchBean>() {
        @Override
        public OssJKDeviceSearchBean createFromParcel(Parcel in) {
            return new OssJKDeviceSearchBean(in);
        }

        @Override
        public OssJKDeviceSearchBean[] newArray(int size) {
            return new OssJKDeviceSearchBean[size];
        }
    };

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getiCode() {
        return iCode;
    }

    public void setiCode(String iCode) {
        this.iCode = iCode;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getDatalogSn() {
        return datalogSn;
    }

    public void setDatalogSn(String datalogSn) {
        this.datalogSn = datalogSn;
    }

    public int getOtherType() {
        return otherType;
    }

    public void setOtherType(int otherType) {
        this.otherType = otherType;
    }
}
