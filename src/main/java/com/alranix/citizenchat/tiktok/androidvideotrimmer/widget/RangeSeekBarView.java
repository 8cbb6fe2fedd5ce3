/*
 * Keeps the selection as two fractions in [0, 1] of the range between the absolute minimum and
 * maximum. It converts them to ms for the getters and to pixels for drawing and touch. A press
 * picks the nearer thumb, and moves drag it through trackTouchEvent, which enforces the minimum
 * length. Up or cancel reports once more and clears the pressed thumb. Subclasses react by
 * overriding onRangeChanged. Drawing dims the area outside the window and frames the window in
 * white.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The range bar over the thumbnail strip: two thumbs select a window (ms) between the absolute
 * minimum and maximum, at least minShootTime long. Dragging reports the window through
 * onRangeChanged.
 */
public class RangeSeekBarView extends View {

    public enum Thumb {
        MIN, MAX
    }

    /**
     * Pixels reserved on each side for a thumb, with the track between them: a 300 px view has a
     * 240 px track.
     */
    protected static final int THUMB_WIDTH = 30;

    protected final long absoluteMinValuePrim;
    protected final long absoluteMaxValuePrim;
    /**
     * Fractions of the absolute range. The setters and trackTouchEvent keep min at or below max.
     */
    protected double normalizedMinValue = 0d;
    protected double normalizedMaxValue = 1d;
    protected long mStartPosition;
    protected long mEndPosition;
    /**
     * The minimum window length in ms, turned into a fraction while dragging. A value of 0 lets
     * the thumbs meet.
     */
    protected long mMinShootTime = 0;
    /**
     * When false, only the press and the release reach onRangeChanged, and moves only redraw.
     */
    protected boolean notifyWhileDragging = false;
    /**
     * Null between gestures, and move and up events are not tracked while it is null.
     */
    protected Thumb pressedThumb;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context, long absoluteMinValuePrim, long absoluteMaxValuePrim) {
        super(context);
        this.absoluteMinValuePrim = absoluteMinValuePrim;
        this.absoluteMaxValuePrim = absoluteMaxValuePrim;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        // Clamped so min never passes max. With a range of 0–10000 and max at 0.5,
        // setSelectedMinValue(8000) gives 0.5, which is 5000 ms. To move the whole window right,
        // set max first.
        normalizedMinValue = Math.min(valueToNormalized(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // The mirror rule: max never drops below the current min.
        normalizedMaxValue = Math.max(valueToNormalized(value), normalizedMinValue);
        invalidate();
    }

    public void setStartEndTime(long start, long end) {
        this.mStartPosition = start;
        this.mEndPosition = end;
    }

    public void setMinShootTime(long minShootTime) {
        this.mMinShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    protected long normalizedToValue(double normalized) {
        // Truncates toward zero, so a fraction of 0.33333 on 0–10000 gives 3333 ms.
        return (long) (absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim));
    }

    protected double valueToNormalized(long value) {
        // An empty range maps every value to 0 instead of dividing by zero.
        if (absoluteMaxValuePrim - absoluteMinValuePrim == 0) {
            return 0d;
        }
        // Values outside the range are clamped: on 0–10000, −500 gives 0 and 12000 gives 1.
        return Math.min(1d, Math.max(0d, (double) (value - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim)));
    }

    protected float normalizedToScreen(double normalized) {
        // Example: width 300 and fraction 0.5 give 30 + 0.5 × 240 = 150.
        return (float) (THUMB_WIDTH + normalized * (getWidth() - 2 * THUMB_WIDTH));
    }

    protected double screenToNormalized(float x) {
        // The inverse of normalizedToScreen, clamped. Before layout, or when the view is narrower
        // than both thumbs, every x maps to 0.
        int width = getWidth() - 2 * THUMB_WIDTH;
        if (width <= 0) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (x - THUMB_WIDTH) / width));
    }

    /**
     * Called with the new window whenever a thumb moves or is released.
     */
    protected void onRangeChanged(int action, boolean isMin, Thumb thumb) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = normalizedToScreen(normalizedMinValue);
        float right = normalizedToScreen(normalizedMaxValue);
        // Alpha 120 of 255 dims the parts outside the window without hiding the frames under them.
        paint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The min thumb is drawn left of its position and the max thumb right of it, so both stay
        // outside the window. At fraction 0 the min thumb fills the reserved 0–30 px.
        canvas.drawRect(left - THUMB_WIDTH, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + THUMB_WIDTH, getHeight(), paint);
        // White 4 px edges along the top and bottom of the window, between the thumbs.
        canvas.drawRect(left, 0, right, 4, paint);
        canvas.drawRect(left, getHeight() - 4, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the touch, so it can go to other views.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float left = normalizedToScreen(normalizedMinValue);
                float right = normalizedToScreen(normalizedMaxValue);
                // The nearer thumb wins, and a tie goes to MIN. With thumbs at 90 and 210, a press
                // at 160 is 70 px from min and 50 px from max, so MAX is picked.
                pressedThumb = Math.abs(x - left) <= Math.abs(x - right) ? Thumb.MIN : Thumb.MAX;
                // The press is reported before any movement, so the listener learns which thumb is
                // held.
                onRangeChanged(MotionEvent.ACTION_DOWN, pressedThumb == Thumb.MIN, pressedThumb);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(x);
                    if (notifyWhileDragging) {
                        onRangeChanged(MotionEvent.ACTION_MOVE, pressedThumb == Thumb.MIN, pressedThumb);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is reported as ACTION_UP, after the thumb is moved to the last x.
                if (pressedThumb != null) {
                    trackTouchEvent(x);
                    onRangeChanged(MotionEvent.ACTION_UP, pressedThumb == Thumb.MIN, pressedThumb);
                }
                // Cleared on every up or cancel, so the next gesture must start with a press.
                pressedThumb = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the pressed thumb to x, keeping the window at least minShootTime long.
     */
    private void trackTouchEvent(float x) {
        double value = screenToNormalized(x);
        // The minimum length as a fraction: 3000 ms on a 0–30000 range is 0.1.
        double minGap = absoluteMaxValuePrim - absoluteMinValuePrim == 0 ? 0
                : (double) mMinShootTime / (absoluteMaxValuePrim - absoluteMinValuePrim);
        if (pressedThumb == Thumb.MIN) {
            // Example: max at 0.6 and a gap of 0.1; dragging min to 0.8 stops it at 0.5.
            normalizedMinValue = Math.max(0d, Math.min(value, normalizedMaxValue - minGap));
        } else {
            // Example: min at 0.2 and a gap of 0.1; dragging max to 0.1 stops it at 0.3. The cap
            // at 1 wins over the gap.
            normalizedMaxValue = Math.min(1d, Math.max(value, normalizedMinValue + minGap));
        }
        invalidate();
    }
}
