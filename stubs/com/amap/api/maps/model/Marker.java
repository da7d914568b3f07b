// Stand-in for the AMap map SDK's Marker (com.amap.api.maps.model): a marker that AMap keeps and draws until it is removed.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onRemove;
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.position;
        this.icon = options.icon;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        onRemove.run();
    }
}
