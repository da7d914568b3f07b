// Stand-in for AMap search's RegeocodeAddress (com.amap.api.services.geocoder): the address found for a point; empty fields where no known place is near.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceTable;

public class RegeocodeAddress {
    private String formatAddress = "";
    private String district = "";
    private String city = "";
    private String province = "";
    private String country = "";

    /** The address of the place within radius metres, else the area of the nearest city. */
    RegeocodeAddress(double lat, double lon, float radius) {
        PlaceTable.Place place = PlaceTable.nearest(lat, lon, radius);
        if (place != null) {
            formatAddress = place.address;
            district = place.district;
        } else {
            place = PlaceTable.nearest(lat, lon, PlaceTable.CITY_RADIUS);
            if (place != null) {
                formatAddress = place.city + ", " + place.province + ", " + place.country;
            }
        }
        if (place != null) {
            city = place.city;
            province = place.province;
            country = place.country;
        }
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }
}
