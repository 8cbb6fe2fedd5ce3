// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: adaptive track selection; only its factory is used.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        public Factory() {
        }

        /**
         * The bandwidth meter is ignored.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
