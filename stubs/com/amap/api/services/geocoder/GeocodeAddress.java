// Stand-in for AMap search's GeocodeAddress (com.amap.api.services.geocoder): one place found for a name, with its point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

public class GeocodeAddress {
    private final PlaceTable.Place place;

    GeocodeAddress(PlaceTable.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.address;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getCity() {
        return place.city;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }
}
