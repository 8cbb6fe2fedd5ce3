// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the media cache folder; the stand-in player streams through android.media.MediaPlayer, which does not read it.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    public final File cacheDir;
    public final LeastRecentlyUsedCacheEvictor evictor;

    /**
     * Unlike ExoPlayer's, this neither locks the folder against a second instance nor indexes its
     * content.
     */
    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
