// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: map options; only lite mode is set by the code.
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    boolean liteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        // Stored only; nothing here renders lite mode.
        liteMode = enabled;
        return this;
    }
}
