// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: the container-extractor factory type.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
