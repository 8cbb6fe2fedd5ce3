/*
 * A plain FrameLayout with only the constructor that XML inflation uses, adding no behaviour of
 * its own.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The trimming area of activity_video_trim (the binding's trimmerView).
 */
public class VideoTrimmerView extends FrameLayout {

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
