// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: a latitude/longitude pair.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Not clamped or wrapped, as the real LatLng is.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
