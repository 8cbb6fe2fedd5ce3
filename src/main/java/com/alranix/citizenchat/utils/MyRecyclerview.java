/*
 * A RecyclerView whose measured height never exceeds 1000dp, whatever height its parent offers.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerview  extends RecyclerView {
    public MyRecyclerview(Context context) {
        super(context);
    }


    public MyRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Caps the height at 1000dp
    @Override
    protected void onMeasure(int widthSpec, int heightSpec)  {
        // The parent's height spec is thrown away. AT_MOST lets the list shrink to fit its content
        // but grow up to 1000dp even beyond the parent's limit, which is 2000px at density 2.0.
        heightSpec = View.MeasureSpec.makeMeasureSpec((int) dpToPx(1000), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

    public float dpToPx(float dp) {
        Resources r = getResources();
        return dp * r.getDisplayMetrics().density;
    }
}
