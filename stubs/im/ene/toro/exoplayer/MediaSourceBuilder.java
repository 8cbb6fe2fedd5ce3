// Stand-in for Toro 3.7 ExoPlayer extension (im.ene.toro3:toro-ext-exoplayer), which no registry here serves: builds the MediaSource for a media URI.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public interface MediaSourceBuilder {
    /**
     * Always extractor-based here; Toro's DEFAULT picks DASH, HLS or SmoothStreaming sources by
     * inferred content type.
     */
    MediaSourceBuilder DEFAULT = (context, uri, fileExt) ->
            new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Toro")))
                    .createMediaSource(uri);

    MediaSource buildMediaSource(Context context, Uri uri, String fileExt);
}
