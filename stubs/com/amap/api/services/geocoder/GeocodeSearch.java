// Stand-in for AMap search's GeocodeSearch (com.amap.api.services.geocoder): address for a point and points for a name, answered from PlaceTable on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMS = 1901;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query == null ? null : query.getPoint();
        RegeocodeResult result = point == null ? null : new RegeocodeResult(
                new RegeocodeAddress(point.getLatitude(), point.getLongitude(), query.getRadius()));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, result == null ? CODE_INVALID_PARAMS : CODE_SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        GeocodeResult result = null;
        if (query != null && query.getLocationName() != null && !query.getLocationName().trim().isEmpty()) {
            List<GeocodeAddress> found = new ArrayList<>();
            for (PlaceTable.Place p : PlaceTable.search(query.getLocationName(), query.getCity())) {
                found.add(new GeocodeAddress(p));
            }
            result = new GeocodeResult(found);
        }
        GeocodeResult answer = result;
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(answer, answer == null ? CODE_INVALID_PARAMS : CODE_SUCCESS);
            }
        });
    }
}
