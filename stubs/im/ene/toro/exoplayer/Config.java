// Stand-in for Toro 3.7 ExoPlayer extension (im.ene.toro3:toro-ext-exoplayer), which no registry here serves: the media source builder, cache and load control a player is made with (the stand-in player streams through android.media.MediaPlayer, which does not read the cache).
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class Config {
    final MediaSourceBuilder mediaSourceBuilder;
    final SimpleCache cache;
    final LoadControl loadControl;

    private Config(MediaSourceBuilder mediaSourceBuilder, SimpleCache cache, LoadControl loadControl) {
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.cache = cache;
        this.loadControl = loadControl;
    }

    public static final class Builder {
        private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
        private SimpleCache cache;
        private LoadControl loadControl = new DefaultLoadControl();

        public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
            this.mediaSourceBuilder = mediaSourceBuilder;
            return this;
        }

        public Builder setCache(SimpleCache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Config build() {
            return new Config(mediaSourceBuilder, cache, loadControl);
        }
    }
}
