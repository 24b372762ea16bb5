// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, needs Play services and a
// renderer): keeps the markers (with their tags), the camera target and zoom and the listeners,
// and draws nothing. clickMarker() does what a tap on a marker would.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** True when the click was handled; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 0f);
    private OnMarkerClickListener mMarkerClickListener;
    private OnCameraIdleListener mCameraIdleListener;
    private boolean mIdlePending;

    GoogleMap(Context context) {
        mContext = context;
    }

    /** False when the style is not a JSON array of style rules. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    /** The icon is decoded here, so an icon that is not a bitmap fails as on a device. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getIcon() != null) {
            options.getIcon().decode(mContext.getResources());
        }
        Marker marker = new Marker(options.getPosition());
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** A tap on the marker: the listener first, then the map's own centring unless it was handled. */
    public boolean clickMarker(Marker marker) {
        if (mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        moveCamera(new CameraUpdate(marker.getPosition(), null));
        return false;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.applyTo(mCamera);
        if (!mIdlePending) {
            mIdlePending = true;
            mHandler.post(() -> {
                mIdlePending = false;
                if (mCameraIdleListener != null) {
                    mCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** Without a renderer there is nothing to animate: the camera goes straight there. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mCameraIdleListener = listener;
    }
}
