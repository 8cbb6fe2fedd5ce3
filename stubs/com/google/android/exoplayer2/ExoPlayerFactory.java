// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: builds the SimpleExoPlayer stand-in.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    TrackSelector trackSelector, LoadControl loadControl) {
        // Ignores all but the context, unlike ExoPlayer, which uses each argument.
        return new SimpleExoPlayer(context);
    }
}
