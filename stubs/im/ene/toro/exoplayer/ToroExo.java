// Stand-in for Toro 3.7 ExoPlayer extension (im.ene.toro3:toro-ext-exoplayer), which no registry here serves: one per process; hands out an ExoCreator per Config.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per process, one ExoCreator per Config; unlike Toro's own creator, this one ignores
 * the Config's cache and uses only its load control and media source builder.
 */
public final class ToroExo {
    private static ToroExo instance;

    private final Context context;
    private final Map<Config, ExoCreator> creators = new HashMap<>();

    private ToroExo(Context context) {
        this.context = context;
    }

    public static synchronized ToroExo with(Context context) {
        if (instance == null) instance = new ToroExo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public synchronized ExoCreator getCreator(Config config) {
        ExoCreator creator = creators.get(config);
        if (creator == null) {
            creator = new ExoCreator() {
                @Override
                public SimpleExoPlayer createPlayer() {
                    return ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context),
                            new DefaultTrackSelector(new AdaptiveTrackSelection.Factory()), config.loadControl);
                }

                @Override
                public MediaSource createMediaSource(Uri uri, String fileExt) {
                    return config.mediaSourceBuilder.buildMediaSource(context, uri, fileExt);
                }
            };
            creators.put(config, creator);
        }
        return creator;
    }
}
