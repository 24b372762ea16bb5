// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK, needs Play
// services): told when a SupportMapFragment's GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
