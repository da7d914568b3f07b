package com.welbedex.shinephone.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the map.
 */
public class MapLoctionBean implements Parcelable {
    private String city;
    private String detail;
    /**
     * latitude and longitude default to 0.0, which is a real point. Zero therefore cannot stand
     * for "no location".
     */
    private double latitude;
    private double longitude;
    private String country;

    public MapLoctionBean() {
    }

    /**
     * Read order: city, detail, latitude, longitude, country. It must match writeToParcel exactly,
     * or the doubles are read from string slots.
     */
    protected MapLoctionBean(Parcel in) {
        city = in.readString();
        detail = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(detail);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MapLoctionBean> CREATOR = new Creator<MapLoctionBean>() {
        @Override
        public MapLoctionBean createFromParcel(Parcel in) {
            return new MapLoctionBean(in);
        }

        @Override
        public MapLoctionBean[] newArray(int size) {
            return new MapLoctionBean[size];
        }
    };

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
