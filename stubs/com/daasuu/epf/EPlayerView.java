// Stand-in for ExoPlayerFilter 0.3 (com.daasuu:ExoPlayerFilter), which no registry here serves: a view that shows a SimpleExoPlayer's video; the GL filter chosen is kept, as the stand-in draws no GL effects.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daasuu.epf.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class EPlayerView extends SurfaceView implements SurfaceHolder.Callback {
    private SimpleExoPlayer player;
    private GlFilter glFilter;
    private boolean surfaceReady;

    public EPlayerView(Context context) {
        this(context, null);
    }

    public EPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public EPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
        if (this.player != null && this.player != player) this.player.setVideoSurfaceHolder(null);
        this.player = player;
        if (player != null && surfaceReady) player.setVideoSurfaceHolder(getHolder());
        return this;
    }

    /**
     * The filter is only stored and never applied, so frames show unfiltered, whereas the library
     * renders them through the filter's shader.
     */
    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    /** Stops showing frames: the player lets go of this view's surface. */
    public void onPause() {
        if (player != null) player.setVideoSurfaceHolder(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (player != null) player.setVideoSurfaceHolder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (player != null) player.setVideoSurfaceHolder(null);
    }
}
