// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps): a support Fragment showing a MapView, whose GoogleMap it hands to OnMapReadyCallbacks on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) {
            postReady(callback);
        }
        waiting.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.map.destroy();
            mapView = null;
        }
    }

    /**
     * Google Maps throws when this is called off the main thread; this stub does not check.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            postReady(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void postReady(OnMapReadyCallback callback) {
        MapView view = mapView;
        handler.post(() -> {
            if (mapView == view) {
                callback.onMapReady(view.map);
            }
        });
    }
}
