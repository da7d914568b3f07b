// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): receives each location or location error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
