// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the playback speed/pitch type handed to Player.EventListener.
package com.google.android.exoplayer2;

/**
 * Holds no speed or pitch here.
 */
public final class PlaybackParameters {
}
