// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: bandwidth meter handed to AdaptiveTrackSelection.Factory.
package com.google.android.exoplayer2.upstream;

/**
 * Measures nothing, unlike ExoPlayer's meter, which estimates bandwidth from transfers.
 */
public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
