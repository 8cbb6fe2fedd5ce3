// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2:exoplayer-core), which no registry here serves: a player that plays each window of the prepared source through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player, Player.AudioComponent {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private List<Uri> uris = Collections.emptyList();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean loading;
    private SurfaceHolder surfaceHolder;
    private int windowIndex;
    private long pendingPositionMs;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * resetState is ignored here, unlike ExoPlayer, where true also clears the old timeline and
     * track selections.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        uris = mediaSource.getUris();
        if (resetPosition) {
            windowIndex = 0;
            pendingPositionMs = 0;
        }
        openWindow();
    }

    private void openWindow() {
        releaseMediaPlayer();
        if (windowIndex >= uris.size()) {
            setPlaybackState(uris.isEmpty() ? STATE_IDLE : STATE_ENDED);
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> onPrepared(mp));
        mp.setOnCompletionListener(p -> onCompletion(mp));
        mp.setOnErrorListener((p, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            }
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (mp != mediaPlayer) return false;
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (VideoListener listener : videoListeners) listener.onRenderedFirstFrame();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlaybackState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlaybackState(STATE_READY);
            }
            return false;
        });
        try {
            mp.setDataSource(context, uris.get(windowIndex));
            if (surfaceHolder != null) mp.setDisplay(surfaceHolder);
            mp.setVolume(volume, volume);
            // MediaPlayer loops by itself, so no position discontinuity is reported on each loop,
            // unlike ExoPlayer.
            mp.setLooping(repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && uris.size() == 1));
            setPlaybackState(STATE_BUFFERING);
            setLoading(true);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException("Cannot open " + uris.get(windowIndex), e));
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        prepared = true;
        setLoading(false);
        if (pendingPositionMs > 0) mp.seekTo((int) pendingPositionMs);
        if (playWhenReady) mp.start();
        setPlaybackState(STATE_READY);
    }

    private void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        if (windowIndex + 1 < uris.size() || (repeatMode == REPEAT_MODE_ALL && uris.size() > 1)) {
            windowIndex = (windowIndex + 1) % uris.size();
            pendingPositionMs = 0;
            openWindow();
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
        } else {
            pendingPositionMs = mp.getDuration();
            setPlaybackState(STATE_ENDED);
        }
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        setLoading(false);
        setPlaybackState(STATE_IDLE);
        for (EventListener listener : listeners) listener.onPlayerError(error);
    }

    private void setLoading(boolean isLoading) {
        if (loading == isLoading) return;
        loading = isLoading;
        for (EventListener listener : listeners) listener.onLoadingChanged(isLoading);
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            prepared = false;
            mp.release();
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    /** PlayerView and EPlayerView hand over their surface here once it exists, and null when it goes. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState == STATE_READY) {
            if (playWhenReady) mediaPlayer.start();
            else mediaPlayer.pause();
        }
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /**
     * An index past the last window is not rejected: openWindow then reports STATE_ENDED, where
     * ExoPlayer throws IllegalSeekPositionException.
     */
    public void seekTo(int windowIndex, long positionMs) {
        boolean otherWindow = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        pendingPositionMs = Math.max(0, positionMs);
        if (otherWindow && mediaPlayer != null) {
            openWindow();
        } else if (prepared) {
            mediaPlayer.seekTo((int) pendingPositionMs);
            if (playbackState == STATE_ENDED) {
                if (playWhenReady) mediaPlayer.start();
                setPlaybackState(STATE_READY);
            }
        }
        // Both callbacks fire at once, before MediaPlayer has finished seeking, whereas ExoPlayer
        // reports onSeekProcessed only after the seek is handled.
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
    }

    public long getCurrentPosition() {
        return prepared && playbackState != STATE_ENDED ? mediaPlayer.getCurrentPosition() : pendingPositionMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : TIME_UNSET;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && uris.size() == 1));
        }
        for (EventListener listener : listeners) listener.onRepeatModeChanged(repeatMode);
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        pendingPositionMs = reset ? 0 : getCurrentPosition();
        if (reset) {
            uris = Collections.emptyList();
            windowIndex = 0;
        }
        releaseMediaPlayer();
        setLoading(false);
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        videoListeners.clear();
        playbackState = STATE_IDLE;
    }

    @Override
    public AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
