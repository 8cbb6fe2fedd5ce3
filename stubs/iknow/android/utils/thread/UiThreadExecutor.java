// Stand-in for the Android-Video-Trimmer utils (iknow.android.utils, JitPack), which no registry here serves: runs tasks on the main thread after a delay, posted under their id.
package iknow.android.utils.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class UiThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadExecutor() {
    }

    public static void runTask(String id, Runnable runnable, long delay) {
        HANDLER.postAtTime(runnable, id, SystemClock.uptimeMillis() + Math.max(0, delay));
    }
}
