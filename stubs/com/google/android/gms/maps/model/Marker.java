// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): a marker that GoogleMap keeps and draws until it is removed.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.position;
        this.icon = options.icon;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The marker's image, or null for the default pin. */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public void remove() {
        onRemove.run();
    }
}
