/*
 * Image view that always lays out as a square: it first measures as usual, then forces the height
 * to equal the measured width.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // if calculating height then pass width instead of height
        int finalMeasuredWidth=getMeasuredWidth();

        // A 300-pixel measured width gives 300×300, whatever the height spec or the image's aspect
        // ratio.
        setMeasuredDimension(finalMeasuredWidth,finalMeasuredWidth);
    }
}
