/*
 * A FrameLayout that measures as usual, then keeps the measured width and replaces the height so
 * the view is always 16:9.
 */
package com.alranix.citizenchat.tiktok.videorecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MovieWrapperView extends FrameLayout {

    public MovieWrapperView(Context context) {
        super(context);
    }

    public MovieWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();
        // Division runs first in integer math, so a 1080 px width gives 1080 / 16 = 67, then 67 *
        // 9 = 603 px of height.
        int height = width / 16 * 9;

        setMeasuredDimension(width, height);
    }
}
