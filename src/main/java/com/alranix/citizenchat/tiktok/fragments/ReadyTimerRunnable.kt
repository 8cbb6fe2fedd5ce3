package com.alranix.citizenchat.tiktok.fragments

import android.os.SystemClock

class ReadyTimerRunnable internal constructor(val ready: MasterProcessorEffects.listenerReady) :
    Runnable {

    // Ticks once per second until the seekbar reaches its max, then stops the recorder
    override fun run() {
        // A cleared updateTimer is seen only at the next check, so one more tick may still run.
        while (ready.updateTimer) {
            SystemClock.sleep(1000)
            ready.context.runOnUiThread(ReadyVolumeRunnable(this@ReadyTimerRunnable))
            // The posted runnable reads i when it runs, not when it was posted.
            ready.i++
            if (ready.i == ready.seekbar.max) {
                ready.context.runOnUiThread(ReadyPlayIconRunnable(this@ReadyTimerRunnable))
                // The recorder is stopped before it is released.
                ready.recorder.stop()
                ready.recorder.release()
                break
            }
        }
    }
}
