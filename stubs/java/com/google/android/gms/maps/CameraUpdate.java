// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK): a camera move, made
// by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final Float mZoom;

    /** A null target or zoom keeps the camera's current one. */
    CameraUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(mTarget != null ? mTarget : from.target,
                mZoom != null ? mZoom : from.zoom);
    }
}
