/*
 * Image view that tracks a pinch-zoom factor through a ScaleGestureDetector. Every constructor
 * builds the detector, onTouchEvent feeds each touch event to it, and the inner listener
 * multiplies and clamps the shared factor between 1 and the zoom limit.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
    private static final String TAG = "ZoomTextView";
    /**
     * Accumulated pinch scale. It starts at 1 and is kept within [1, zoomLimit] by the listener.
     */
    private float mScaleFactor = 1.0f;
    private float defaultSize;
    private Typeface mTypeface;
    public ScaleGestureDetector mScaleDetector;
    /**
     * Upper bound for the scale. A limit below 1 pins the factor at 1, because the lower bound is
     * applied last.
     */
    private float zoomLimit = 3.0f;

    public ZoomImageView(Context context) {
        super(context);
        initialize();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ZoomImageView(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // Called from all three constructors, so the detector exists before any touch event
        // arrives.
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public void setZoomLimit(float limit) {
        zoomLimit = limit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        // Every event goes to the scale detector, and the method always returns true, so the view
        // keeps receiving the gesture.
        mScaleDetector.onTouchEvent(ev);

        return true;
    }

    /**
     * The scale listener, used for handling multi-finger scale gestures.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The per-step ratio compounds onto the total. For example, 2.5 × 1.5 = 3.75 is
            // clamped to 3.0 with the default limit.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, zoomLimit));

            Log.e(TAG, String.valueOf(mScaleFactor));
            return true;
        }
    }
}
