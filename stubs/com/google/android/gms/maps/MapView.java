// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: a plain view holding one map, handed to callers on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No renderer state to create or restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** No renderer to resume. */
    public void onResume() {
    }

    /**
     * Callable from any thread here, while the real method must be called on the main thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
