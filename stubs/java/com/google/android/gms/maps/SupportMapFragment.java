// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK, needs Play
// services and a renderer): a fragment whose view is a plain blank area and whose GoogleMap keeps
// markers, camera and listeners without drawing anything.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private static final int COLOR_MAP_AREA = 0xFFE8EAED;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mWaiting = new ArrayList<>();
    private GoogleMap mMap;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(COLOR_MAP_AREA);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMap == null) {
            mMap = new GoogleMap(view.getContext().getApplicationContext());
        }
        for (OnMapReadyCallback callback : mWaiting) {
            handOver(callback);
        }
        mWaiting.clear();
    }

    /** The map is handed over on the main thread, after the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap != null && getView() != null) {
            handOver(callback);
        } else {
            mWaiting.add(callback);
        }
    }

    /** The map this fragment hands over; null until its view exists. */
    public GoogleMap getMap() {
        return mMap;
    }

    private void handOver(OnMapReadyCallback callback) {
        mHandler.post(() -> callback.onMapReady(mMap));
    }
}
