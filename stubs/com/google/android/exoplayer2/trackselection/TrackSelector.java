// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the track selector type taken by ExoPlayerFactory.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
