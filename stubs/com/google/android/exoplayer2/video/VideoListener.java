// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: video events of SimpleExoPlayer (used by the Toro stand-in).
package com.google.android.exoplayer2.video;

/**
 * Only onRenderedFirstFrame here; ExoPlayer's interface also has size callbacks.
 */
public interface VideoListener {
    default void onRenderedFirstFrame() {
    }
}
