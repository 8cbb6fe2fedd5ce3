/*
 * A RelativeLayout that measures both sides against the width constraint its parent gives, so it
 * comes out square whenever that width is exact.
 */
package com.alranix.citizenchat.filepicker.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this constructor
     * must not be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The parent's height spec is ignored. With an exact width of 300 px the height is also
     * measured as 300 px, whatever room the parent allowed vertically.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec used for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
