/*
 * Cycles a video player's OpenGL filter on each touch-down and logs the direction of fast flings.
 * A GestureDetector is expected to call these methods: onDown steps the static index i and applies
 * the filter for that index to the EPlayerView passed to the constructor. onFling only logs and
 * does not touch the filter or the index.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.daasuu.epf.EPlayerView;
import com.daasuu.epf.filter.GlBrightnessFilter;
import com.daasuu.epf.filter.GlBulgeDistortionFilter;
import com.daasuu.epf.filter.GlCGAColorspaceFilter;
import com.daasuu.epf.filter.GlContrastFilter;
import com.daasuu.epf.filter.GlExposureFilter;
import com.daasuu.epf.filter.GlGammaFilter;
import com.daasuu.epf.filter.GlGaussianBlurFilter;
import com.daasuu.epf.filter.GlGrayScaleFilter;
import com.daasuu.epf.filter.GlHazeFilter;
import com.daasuu.epf.filter.GlHueFilter;
import com.daasuu.epf.filter.GlSepiaFilter;
import com.daasuu.epf.filter.GlVignetteFilter;

public class SwipeListener implements GestureDetector.OnGestureListener {

    /**
     * Player whose filter onDown replaces; it is supplied once by the constructor and never
     * reassigned here.
     */
    EPlayerView ePlayerView;

    /**
     * Minimum fling speed, in pixels per second as GestureDetector reports it, on at least one
     * axis before a fling is classified.
     */
    private static final long VELOCITY_THRESHOLD = 2000;
    // Index of the current filter, advanced on every touch-down
    public static int i;

    /**
     * The index i is static, so every instance shares it and the filter cycle goes on across
     * listeners.
     */
    public SwipeListener(EPlayerView ePlayerView) {
        this.ePlayerView = ePlayerView;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Log.i("TAG", " down");
        // The index is raised before the switch. Starting from 0, the first touch gives 1 and
        // applies the vignette filter.
        i = i + 1;
        switch (i) {
            case 0:
                ePlayerView.setGlFilter(new GlSepiaFilter());
                break;
            case 1:
                ePlayerView.setGlFilter(new GlVignetteFilter());
                break;
            case 2:
                ePlayerView.setGlFilter(new GlGrayScaleFilter());
                break;
            case 3:
                ePlayerView.setGlFilter(new GlBrightnessFilter());
                break;
            case 4:
                ePlayerView.setGlFilter(new GlBulgeDistortionFilter());
                break;
            case 5:
                ePlayerView.setGlFilter(new GlCGAColorspaceFilter());
                break;
            case 6:
                ePlayerView.setGlFilter(new GlContrastFilter());
                break;
            case 7:
                ePlayerView.setGlFilter(new GlExposureFilter());
                break;
            case 8:
                ePlayerView.setGlFilter(new GlGammaFilter());
                break;
            case 9:
                ePlayerView.setGlFilter(new GlGaussianBlurFilter());
                break;
            case 10:
                ePlayerView.setGlFilter(new GlVignetteFilter());
                break;
            case 11:
                ePlayerView.setGlFilter(new GlHazeFilter());
                break;
            case 12:
                ePlayerView.setGlFilter(new GlHueFilter());
                break;

        }

        // Reaching 2 resets the index to -1, so the next touch increments it to 0 and applies
        // sepia. Unless i is set elsewhere, touches repeat vignette, grayscale, sepia.
        if (i == 2){
            i = -1;
        }

        // Returning true reports the down event as handled to the GestureDetector's caller.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        // Flings below 2000 on both axes are ignored. For example, vx = -2500 and vy = 300 passes
        // this check and is logged as a left swipe. A speed of exactly 2000 is not below the
        // threshold, so it is classified.
        if (Math.abs(velocityX) < VELOCITY_THRESHOLD && Math.abs(velocityY) < VELOCITY_THRESHOLD) {
            return false;
        }
        // Horizontal swiping
        else if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX < 0) {
                Log.i("TAG", "swipe left");
            } else {
                Log.i("TAG", "swipe right");
            }
        }
        // Vertical Swiping
        else {
            // Equal horizontal and vertical speeds land here, so ties count as vertical. Negative
            // Y means upward, because screen Y grows downward.
            if (velocityY < 0) {
                Log.i("TAG", "swipe up");
            } else {
                Log.i("TAG", "swipe down");
            }
        }
        // Returning true marks a fast fling as consumed.
        return true;
    }
}
