// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a framework Location with an error code and the address of the nearest known place.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String address = "";
    private String city = "";
    private String country = "";

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(Location location) {
        super(location);
    }

    void setAddress(String address, String city, String country) {
        this.address = address;
        this.city = city;
        this.country = country;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        return errorCode == LOCATION_SUCCESS ? super.toString() : "AMapLocation[errorCode=" + errorCode + " " + errorInfo + "]";
    }
}
