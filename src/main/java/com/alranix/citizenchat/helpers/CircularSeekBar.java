/*
 * Draws a faint full circle as the track, a red arc for progress and a red dot at the arc's end.
 * setProgress clamps its value to 0..100 and redraws. setPointerAlpha fades only the dot. All
 * sizes are recomputed from the view's current width and height on every draw.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alranix.citizenchat.utils.DimensionsUtil;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to 100 (the recording time of
 * ProfileVideoRecordDialog), with a round pointer at the end of the arc.
 */
public class CircularSeekBar extends View {

    private static final int MAX = 100;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * 4 dp in pixels, used as the track and arc width and as the pointer's radius.
     */
    private final float strokeWidth = DimensionsUtil.dpToPx(4);
    private int progress = 0;

    public CircularSeekBar(Context context) {
        super(context);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.parseColor("#55FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.RED);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.RED);
    }

    public void setProgress(int progress) {
        // Values out of range are clamped, e.g. 130 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setPointerAlpha(int alpha) {
        pointerPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius leaves one stroke width on each side so the arc and pointer stay inside the
        // view. A 200 px square view with a 10 px stroke gives (200 - 20) / 2 = 90.
        float radius = (Math.min(getWidth(), getHeight()) - 2 * strokeWidth) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float sweep = 360f * progress / MAX;
        // -90 degrees is 12 o'clock. At progress 25 the sweep is 360 * 25 / 100 = 90, so the arc
        // reaches 3 o'clock.
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        // Subtracting 90 matches the arc's start. At progress 25 the angle is 0 radians, so the
        // dot sits at (cx + radius, cy).
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), strokeWidth, pointerPaint);
    }
}
