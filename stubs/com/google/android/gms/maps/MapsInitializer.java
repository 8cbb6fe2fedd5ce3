// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: nothing to load, as no map renderer is used.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
