// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): an image to draw on the map.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
