// Stand-in for AMap search's PoiItem (com.amap.api.services.core): one place found by a place search.
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceTable.Place place;

    public PoiItem(PlaceTable.Place place) {
        this.place = place;
    }

    public String getPoiId() {
        return place.id;
    }

    public String getTitle() {
        return place.name;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getBusinessArea() {
        return place.district;
    }
}
