/*
 * Converts density-independent pixels to physical pixels using the application context's display
 * density. For example, 16dp at density 3.0 gives 48px.
 */
package com.alranix.citizenchat.utils;

import android.content.res.Resources;

import com.alranix.citizenchat.app.MyApplication;

public class DimensionsUtil {

    public static float dpToPx(float dp) {
        Resources r = MyApplication.getContext().getResources();
        return dp * r.getDisplayMetrics().density;
    }
}
