// Stand-in for the Android-Video-Trimmer utils (iknow.android.utils, JitPack), which no registry here serves: keeps the application context that the library's helpers work with.
package iknow.android.utils;

import android.content.Context;

public final class BaseUtils {
    private static Context context;

    private BaseUtils() {
    }

    public static void init(Context context) {
        BaseUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
