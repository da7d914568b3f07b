// Stand-in for Google Maps' MapView (com.google.android.gms.maps): a plain map surface that draws the GoogleMap's markers and device location around the camera, and pans the camera when dragged.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
    }

    // Web Mercator: the whole world is 256dp wide at zoom 0 and doubles with each zoom level.
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float[] toScreen(LatLng point) {
        LatLng target = map.getCameraPosition().target;
        double size = worldSize();
        return new float[]{
                (float) ((mercatorX(point.longitude) - mercatorX(target.longitude)) * size + getWidth() / 2f),
                (float) ((mercatorY(point.latitude) - mercatorY(target.latitude)) * size + getHeight() / 2f)};
    }

    private LatLng fromScreen(float x, float y) {
        LatLng target = map.getCameraPosition().target;
        double size = worldSize();
        double mx = mercatorX(target.longitude) + (x - getWidth() / 2f) / size;
        double my = mercatorY(target.latitude) + (y - getHeight() / 2f) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Google Maps draws map tiles here; this stub only fills a flat grey and draws markers and
        // the location dot, ignoring tilt and bearing.
        canvas.drawColor(Color.rgb(232, 234, 237));
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.getPosition());
            Bitmap bitmap = marker.getIconBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p[0] - bitmap.getWidth() / 2f, p[1] - bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1] - 10 * density, 8 * density, paint);
            }
        }
        if (map.myLocation != null) {
            float[] p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(Color.rgb(66, 133, 244));
            canvas.drawCircle(p[0], p[1], 7 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only one-finger panning is handled; unlike Google Maps there is no pinch zoom,
                // rotation or tilt gesture.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY(), false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY(), true);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the camera by a distance in pixels, as a finger drag the other way does. */
    private void panBy(float dx, float dy, boolean idle) {
        CameraPosition camera = map.getCameraPosition();
        LatLng target = fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy);
        map.setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), idle);
    }
}
