// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: plays the sources added to it one after another.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource() {
    }

    public void addMediaSource(MediaSource mediaSource) {
        sources.add(mediaSource);
    }

    @Override
    public List<Uri> getUris() {
        // Read once at prepare; later additions aren't played, unlike ExoPlayer.
        List<Uri> uris = new ArrayList<>();
        for (MediaSource source : sources) uris.addAll(source.getUris());
        return uris;
    }
}
