// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: container extractors; android.media.MediaPlayer has its own.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
