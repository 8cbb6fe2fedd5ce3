/*
 * Passes the base bar's reported changes on to a listener, with the window in ms, and copies the
 * thumbs' pixel positions into rangeL and rangeR. Both copies are refreshed on resize and on every
 * reported change. The class declares its own Thumb enum, so the base value is converted by name.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.widget;

import android.content.Context;

/**
 * The range bar of the editor panels. Besides the window in ms it keeps rangeL and rangeR, the
 * thumbs' x positions in px, which the panels save with the overlay together with the bar's width.
 */
public class RangeSeekBarViewSingleLine extends RangeSeekBarView {

    /**
     * This enum is separate from RangeSeekBarView.Thumb. The constant names must stay identical,
     * because valueOf(name()) throws IllegalArgumentException for a name that is missing.
     */
    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarViewSingleLine bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }

    /**
     * Only reported changes refresh these, so with notifyWhileDragging off they stay behind the
     * thumbs until release.
     */
    public float rangeL;
    public float rangeR;
    private OnRangeSeekBarChangeListener mRangeSeekBarChangeListener;

    public RangeSeekBarViewSingleLine(Context context, long absoluteMinValuePrim, long absoluteMaxValuePrim) {
        super(context, absoluteMinValuePrim, absoluteMaxValuePrim);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.mRangeSeekBarChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed because the pixel positions depend on the width, which is 0 before layout.
        rangeL = normalizedToScreen(normalizedMinValue);
        rangeR = normalizedToScreen(normalizedMaxValue);
    }

    @Override
    protected void onRangeChanged(int action, boolean isMin, RangeSeekBarView.Thumb thumb) {
        rangeL = normalizedToScreen(normalizedMinValue);
        rangeR = normalizedToScreen(normalizedMaxValue);
        // Without a listener, only rangeL and rangeR change.
        if (mRangeSeekBarChangeListener != null) {
            mRangeSeekBarChangeListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                    action, isMin, Thumb.valueOf(thumb.name()));
        }
    }
}
