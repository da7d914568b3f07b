// Stand-in for the AMap map SDK's UiSettings (com.amap.api.maps): which map controls and gestures are on.
package com.amap.api.maps;

public final class UiSettings {
    /**
     * Stored only; no button appears, unlike the SDK.
     */
    boolean myLocationButtonEnabled;
    boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
