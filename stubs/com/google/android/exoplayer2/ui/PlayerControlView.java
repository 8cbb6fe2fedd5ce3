// Stand-in for ExoPlayer 2.10 UI (com.google.android.exoplayer2:exoplayer-ui), which no registry here serves: the playback controls; PlayerView draws its own play/pause button and reports its visibility through VisibilityListener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no buttons or seek bar itself.
 */
public class PlayerControlView extends FrameLayout {
    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
