/*
 * Draws through three matrices: baseMatrix fits the drawable into the view, zoomMatrix holds the
 * user's changes in view coordinates, and drawMatrix, their product, goes to setImageMatrix.
 * Gesture callbacks change zoomMatrix and currentScale, then call applyMatrix. applyMatrix
 * rebuilds drawMatrix and pulls the image back against the view's edges. resetZoom recomputes the
 * fit and clears the zoom whenever the drawable or the view's size changes.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image that can be zoomed with two fingers (1x to 4x), dragged while zoomed, and
 * zoomed in or back out with a double tap. At 1x the image is fitted and centred.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Kept equal to the zoom factor in zoomMatrix and within MIN_SCALE..MAX_SCALE; drags, double
     * taps and the parent check read it instead of the matrix.
     */
    private float currentScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // ImageView uses the image matrix only with the MATRIX scale type; without it,
        // setImageMatrix would have no visible effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale * factor));
                // The factor is recomputed after clamping. E.g. at 3.5x a pinch of 1.5 would reach
                // 5.25, which is capped at 4, so only 4/3.5 ≈ 1.14 is applied.
                factor = newScale / currentScale;
                currentScale = newScale;
                // Scaling about the fingers' focus point keeps the spot under them fixed.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x drags are ignored, which also leaves them to the parent (see
                // onTouchEvent).
                if (currentScale > MIN_SCALE) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // they are negated to move the image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes straight back to the fit; at 1x the image zooms to 2.5x
                // around the tapped point.
                if (currentScale > MIN_SCALE) {
                    zoomMatrix.reset();
                    currentScale = MIN_SCALE;
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    currentScale = DOUBLE_TAP_SCALE;
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so a click listener and double-tap
                // zoom don't both react to one double tap.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set the drawable before the fields below are initialized.
        if (zoomMatrix != null)
            resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so any zoom is dropped and the fit is recalculated.
        resetZoom();
    }

    private void resetZoom() {
        zoomMatrix.reset();
        currentScale = MIN_SCALE;
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a positive size on both sides, as before the first layout or for a drawable with
        // no intrinsic size, baseMatrix stays the identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio; e.g. a 2000×1000 image in a 1000×1500 view is halved
            // to 1000×500 and moved down 500 px.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image from being dragged away from the view's edges, then draws it.
     */
    private void applyMatrix() {
        // Base first and zoom after, so zoom translations and focus points are in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // Per axis, an image no wider than the view is centred. A wider one is pulled back
            // only when an edge leaves a gap; e.g. in a 1000 px view, an image mapped to 100..2600
            // moves by −100.
            if (rect.width() <= getWidth())
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            else if (rect.left > 0)
                dx = -rect.left;
            else if (rect.right < getWidth())
                dx = getWidth() - rect.right;
            if (rect.height() <= getHeight())
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            else if (rect.top > 0)
                dy = -rect.top;
            else if (rect.bottom < getHeight())
                dy = getHeight() - rect.bottom;
            // The correction goes into zoomMatrix too, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the scale detector first, so a pinch has updated
        // currentScale before the parent check below.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Asks the parent (e.g. a ViewPager of images) not to take the drag while zoomed in.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE);
        // Always true, so this view keeps receiving the rest of each gesture.
        return true;
    }
}
