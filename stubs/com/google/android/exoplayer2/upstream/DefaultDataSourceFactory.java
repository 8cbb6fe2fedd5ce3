// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: reads http(s), file and content URIs; android.media.MediaPlayer opens them itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * Both arguments are ignored here, while ExoPlayer's factory keeps them to build data sources.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
