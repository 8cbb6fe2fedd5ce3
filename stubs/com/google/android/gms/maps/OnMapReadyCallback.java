// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: told when a map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
