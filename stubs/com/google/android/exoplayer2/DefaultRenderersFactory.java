// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: renderer factory; the stand-in player renders through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * Ignores the context; builds no renderers.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
