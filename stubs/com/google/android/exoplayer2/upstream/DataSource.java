// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the data source type and its factory.
package com.google.android.exoplayer2.upstream;

/**
 * Empty here, unlike ExoPlayer's DataSource, which declares open, read and close.
 */
public interface DataSource {
    interface Factory {
    }
}
