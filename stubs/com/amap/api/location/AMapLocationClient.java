// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): reports the framework LocationManager's GPS or network location, with the address of the nearest known place.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeout);
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = () -> fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES,
            "no location from GPS or network in time");

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option.clone();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (!hasPermission()) {
            handler.post(() -> fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission"));
            return;
        }
        // Sent even when the option disables the cache; the SDK then locates anew.
        Location last = lastKnownLocation();
        if (last != null) {
            handler.post(() -> deliver(last));
            if (option.onceLocation) {
                return;
            }
        }
        boolean listening = false;
        // Both providers are tried whatever the location mode; in the SDK, Battery_Saving skips
        // GPS and Device_Sensors uses only GPS.
        for (String provider : PROVIDERS) {
            try {
                if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                    listening = true;
                }
            } catch (SecurityException e) {
                // Coarse permission alone does not reach GPS.
            }
        }
        if (last == null) {
            if (!listening) {
                handler.post(() -> fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS and network location are off"));
            } else if (option.onceLocation) {
                handler.postDelayed(timeout, option.httpTimeOut);
            }
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Location lastKnownLocation() {
        Location best = null;
        if (locationManager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // Coarse permission alone does not reach GPS.
            }
        }
        return best;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        AMapLocation result = new AMapLocation(location);
        if (option.needAddress) {
            PlaceTable.Place place = PlaceTable.nearest(location.getLatitude(), location.getLongitude(), PlaceTable.CITY_RADIUS);
            if (place != null) {
                boolean near = place.distanceTo(location.getLatitude(), location.getLongitude()) <= 200;
                result.setAddress(near ? place.address : place.city + ", " + place.province + ", " + place.country,
                        place.city, place.country);
            }
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private void fail(int errorCode, String errorInfo) {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation("lbs", errorCode, errorInfo));
        }
    }
}
