// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps): which map controls and gestures are on.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean compassEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
