// Stand-in for ExoPlayer 2.10 HLS (com.google.android.exoplayer2:exoplayer-hls), which no registry here serves: an HLS playlist URI (android.media.MediaPlayer plays HLS itself).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public List<Uri> getUris() {
        return Collections.singletonList(uri);
    }

    public static final class Factory {
        /**
         * The data source factory is ignored; MediaPlayer loads the playlist itself.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /** android.media.MediaPlayer prepares HLS its own way, so the choice has no effect here. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
