/*
 * Image view that sizes itself from its drawable's aspect ratio when one side of the measure spec
 * is 0, limits a derived height to about 300 dp, and falls back to ImageView's own measuring if
 * that calculation throws.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class ProportionalImageView extends ImageView
{

    public ProportionalImageView(Context context)
    {
        super(context);
        LoggerHelper.e("Inside", "ProportionalImageView(Context context)");
    }

    public ProportionalImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LoggerHelper.e("Inside", "ProportionalImageView(Context context, AttributeSet attrs)");
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LoggerHelper.e("Inside", "ProportionalImageView(Context context, AttributeSet attrs, int defStyle)");
    }

    /**
     * Uses the system display density, e.g. 300 dp at density 2.0 gives 600 px; the cast drops
     * fractions.
     */
    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        LoggerHelper.e("Inside", "onMeasure");
        try {
            Drawable d = getDrawable();
            int dpPixels = 300;
            int maxHeight = dpToPx(dpPixels);
            // With no drawable, the view takes no space.
            if (d == null) {
                setMeasuredDimension(0, 0);
                return;
            }

            // Spec sizes are used without checking the spec mode.
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (measuredHeight == 0 && measuredWidth == 0)
            {
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
            else if (measuredHeight == 0)
            {
                // set the height from the drawable ratio
                measuredHeight =  measuredWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();

                LoggerHelper.d("measuredHeight", "WIDTH : "+measuredWidth+" HEIGHT:"+measuredHeight);
                // At density 2.0 the cap is 600 px: a 1080 px wide view of a 1000x2000 image
                // computes 2160, which is over the cap, so 600 - 40 = 560 px is used.
                if (maxHeight < measuredHeight)
                    measuredHeight = maxHeight - dpToPx(20);
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
            else if (measuredWidth == 0)
            {
                // Here the height comes from the spec and the width is scaled from it; only the
                // height is then capped, and the width stays as computed.
                measuredWidth =  d.getIntrinsicWidth() * measuredHeight / d.getIntrinsicHeight();
                LoggerHelper.d("measuredWidth", "WIDTH : "+measuredWidth+" HEIGHT:"+measuredHeight);
                if (maxHeight < measuredHeight)
                    measuredHeight = maxHeight - dpToPx(20);
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
            else
            {
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        }catch (Exception e)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
