// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the cache size budget in bytes.
package com.google.android.exoplayer2.upstream.cache;

/**
 * Only keeps the budget; ExoPlayer's evictor also removes least recently used entries above it.
 */
public final class LeastRecentlyUsedCacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
