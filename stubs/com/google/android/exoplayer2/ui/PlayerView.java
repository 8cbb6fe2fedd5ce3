// Stand-in for ExoPlayer 2.10 UI (com.google.android.exoplayer2:exoplayer-ui), which no registry here serves: a frame with the video surface, a buffering spinner and a play/pause control.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public static final int SHOW_BUFFERING_NEVER = 0;
    public static final int SHOW_BUFFERING_WHEN_PLAYING = 1;
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    private final SurfaceView surfaceView;
    private final ProgressBar bufferingView;
    private final PlayerControlView controller;
    private final ImageButton playPauseButton;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            PlayerView.this.playbackState = playbackState;
            updateViews();
            if (controllerAutoShow && (playbackState == Player.STATE_ENDED || !playWhenReady)) {
                showController();
            }
        }
    };
    private Player player;
    private int playbackState = Player.STATE_IDLE;
    private boolean surfaceReady;
    private boolean useController = true;
    private boolean controllerAutoShow = true;
    private boolean controllerHideOnTouch = true;
    private int showBuffering = SHOW_BUFFERING_NEVER;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes such as use_controller or resize_mode are not read here, unlike ExoPlayer's
     * PlayerView.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                if (player instanceof SimpleExoPlayer) ((SimpleExoPlayer) player).setVideoSurfaceHolder(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (player instanceof SimpleExoPlayer) ((SimpleExoPlayer) player).setVideoSurfaceHolder(null);
            }
        });
        bufferingView = new ProgressBar(context);
        bufferingView.setVisibility(GONE);
        addView(bufferingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller = new PlayerControlView(context);
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(0);
        playPauseButton.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(!player.getPlayWhenReady());
        });
        controller.addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller.setVisibility(GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateViews();
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) {
            this.player.removeListener(playerListener);
            if (this.player instanceof SimpleExoPlayer) ((SimpleExoPlayer) this.player).setVideoSurfaceHolder(null);
        }
        this.player = player;
        playbackState = Player.STATE_IDLE;
        if (player != null) {
            player.addListener(playerListener);
            if (surfaceReady && player instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) player).setVideoSurfaceHolder(surfaceView.getHolder());
            }
            if (controllerAutoShow) showController();
        } else {
            hideController();
        }
        updateViews();
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) hideController();
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    /** The stand-in control has play/pause only, so there is no shuffle button to show or hide. */
    public void setShowShuffleButton(boolean showShuffleButton) {
    }

    public void setShowBuffering(boolean showBuffering) {
        setShowBuffering(showBuffering ? SHOW_BUFFERING_WHEN_PLAYING : SHOW_BUFFERING_NEVER);
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
        updateViews();
    }

    /** The video surface always fills this view, so every resize mode looks the same here. */
    public void setResizeMode(int resizeMode) {
    }

    public void hideController() {
        setControllerVisibility(GONE);
    }

    /**
     * Private here, unlike ExoPlayer's public showController, and the controller then stays shown
     * until a tap or hideController, with no timeout.
     */
    private void showController() {
        if (useController && player != null) setControllerVisibility(VISIBLE);
    }

    private void setControllerVisibility(int visibility) {
        if (controller.getVisibility() == visibility) return;
        controller.setVisibility(visibility);
        if (controllerVisibilityListener != null) controllerVisibilityListener.onVisibilityChange(visibility);
    }

    private void updateViews() {
        boolean playWhenReady = player != null && player.getPlayWhenReady();
        boolean buffering = playbackState == Player.STATE_BUFFERING
                && (showBuffering == SHOW_BUFFERING_ALWAYS || (showBuffering == SHOW_BUFFERING_WHEN_PLAYING && playWhenReady));
        bufferingView.setVisibility(buffering ? VISIBLE : GONE);
        playPauseButton.setImageResource(playWhenReady ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return useController && player != null;
        }
        if (controller.getVisibility() != VISIBLE) {
            showController();
        } else if (controllerHideOnTouch) {
            hideController();
        }
        return true;
    }
}
