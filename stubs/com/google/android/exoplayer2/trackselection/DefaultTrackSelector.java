// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: track selector; android.media.MediaPlayer picks the tracks itself.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector() {
    }

    /**
     * The selection factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
