// Stand-in for the AMap map SDK's CameraUpdate (com.amap.api.maps): a change of the camera, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target,
                Float.isNaN(zoom) ? from.zoom : Math.max(3, Math.min(20, zoom)), from.tilt, from.bearing);
    }
}
