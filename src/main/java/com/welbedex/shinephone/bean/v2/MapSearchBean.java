package com.welbedex.shinephone.bean.v2;

import com.amap.api.maps.model.LatLng;

/**
 * A place found by a map search.
 */
public class MapSearchBean {
    private String address;
    private String city;
    private String district;
    private String province;
    /**
     * MapSearchBean itself is neither Parcelable nor Serializable, so it cannot be put into an
     * Intent as is.
     */
    private LatLng pt;
    private String uid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public LatLng getPt() {
        return pt;
    }

    public void setPt(LatLng pt) {
        this.pt = pt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
