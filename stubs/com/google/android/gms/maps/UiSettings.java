// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: the map's gesture switch.
package com.google.android.gms.maps;

public final class UiSettings {

    boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        // Stored only; no gestures exist here to switch.
        allGesturesEnabled = enabled;
    }
}
