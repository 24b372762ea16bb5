// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker kept by the
// stand-in GoogleMap, with its position and the tag the app hangs on it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng mPosition;
    private Object mTag;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }
}
