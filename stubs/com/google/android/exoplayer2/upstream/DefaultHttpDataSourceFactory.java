// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: reads http(s) URIs; android.media.MediaPlayer opens them itself.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    /**
     * The user agent is ignored here, while ExoPlayer sends it with HTTP requests.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
