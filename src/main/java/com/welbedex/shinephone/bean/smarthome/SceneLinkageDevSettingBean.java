package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a scene or linkage sets on one device.
 */
public class SceneLinkageDevSettingBean implements Parcelable {
    private String devId;
    private String devName;
    private String devType;
    private String linkType;
    private double linkValue;
    private String road;

    public SceneLinkageDevSettingBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both places, or the values land in the wrong fields.
     */
    protected SceneLinkageDevSettingBean(Parcel in) {
        devId = in.readString();
        devName = in.readString();
        devType = in.readString();
        linkType = in.readString();
        linkValue = in.readDouble();
        road = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devId);
        dest.writeString(devName);
        dest.writeString(devType);
        dest.writeString(linkType);
        // linkValue travels as a double, so it must be read back with readDouble at the same
        // position.
        dest.writeDouble(linkValue);
        dest.writeString(road);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild the object
     * from a Parcel. Renaming it breaks unparceling.
     */
    public static final Creator<SceneLinkageDevSettingBean> CREATOR = new Creator<SceneLinkageDevSettingBean>() {
        @Override
        public SceneLinkageDevSettingBean createFromParcel(Parcel in) {
            return new SceneLinkageDevSettingBean(in);
        }

        @Override
        public SceneLinkageDevSettingBean[] newArray(int size) {
            return new SceneLinkageDevSettingBean[size];
        }
    };

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public double getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(double linkValue) {
        this.linkValue = linkValue;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }
}
