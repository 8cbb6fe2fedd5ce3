// Stand-in for ExoPlayer 2.10 DASH (com.google.android.exoplayer2:exoplayer-dash), which no registry here serves: the chunk source factory type taken by DashMediaSource.Factory.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {
    private DefaultDashChunkSource() {
    }

    public static final class Factory {
        /**
         * The data source factory is ignored.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
