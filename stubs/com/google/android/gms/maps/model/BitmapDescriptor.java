// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: a marker icon, kept as the hue of the default pin.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
