// Stand-in for Toro 3.7 ExoPlayer extension (im.ene.toro3:toro-ext-exoplayer), which no registry here serves: runs one SimpleExoPlayer for a ToroPlayer whose player view is a PlayerView.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArraySet;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final ToroPlayer toroPlayer;
    private final Uri mediaUri;
    private final String fileExt;
    private final ExoCreator creator;
    private final CopyOnWriteArraySet<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArraySet<>();
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (ToroPlayer.EventListener listener : eventListeners) {
                if (playbackState == Player.STATE_BUFFERING) listener.onBuffering();
                else if (playbackState == Player.STATE_READY && playWhenReady) listener.onPlaying();
                else if (playbackState == Player.STATE_READY) listener.onPaused();
                else if (playbackState == Player.STATE_ENDED) listener.onCompleted();
            }
        }
    };
    private final VideoListener videoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
            for (ToroPlayer.EventListener listener : eventListeners) listener.onFirstFrameRendered();
        }
    };
    private SimpleExoPlayer player;
    private PlaybackInfo latestPlaybackInfo = new PlaybackInfo();

    public ExoPlayerViewHelper(ToroPlayer toroPlayer, Uri mediaUri, String fileExt, Config config) {
        this.toroPlayer = toroPlayer;
        this.mediaUri = mediaUri;
        this.fileExt = fileExt;
        this.creator = ToroExo.with(toroPlayer.getPlayerView().getContext())
                .getCreator(config != null ? config : new Config.Builder().build());
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) latestPlaybackInfo = playbackInfo;
        if (player == null) {
            player = creator.createPlayer();
            player.addListener(stateListener);
            player.addVideoListener(videoListener);
        }
        ((PlayerView) toroPlayer.getPlayerView()).setPlayer(player);
        if (mediaUri != null) {
            player.seekTo(latestPlaybackInfo.getResumeWindow(), latestPlaybackInfo.getResumePosition());
            player.prepare(creator.createMediaSource(mediaUri, fileExt), false, false);
        }
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        if (listener != null) eventListeners.add(listener);
    }

    public void play() {
        if (player != null) player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public float getVolume() {
        return player != null ? player.getVolume() : 0f;
    }

    public void setVolume(float volume) {
        if (player != null) player.setVolume(volume);
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        if (player != null) {
            latestPlaybackInfo = new PlaybackInfo(player.getCurrentWindowIndex(), player.getCurrentPosition());
        }
        return latestPlaybackInfo;
    }

    public void release() {
        if (player != null) {
            getLatestPlaybackInfo();
            PlayerView playerView = (PlayerView) toroPlayer.getPlayerView();
            if (playerView.getPlayer() == player) playerView.setPlayer(null);
            player.release();
            player = null;
        }
        eventListeners.clear();
    }
}
