/*
 * Runs on its own thread, posting a FilterTimerTickRunnable to the UI thread and adding 8 to
 * time_local on each pass, which gives about 8 units per 30 ms, or roughly 267 per second.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.os.SystemClock

class FilterPlaybackLoopRunnable(val clickListener: FilterPlayButtonClickListener) : Runnable {

    override fun run() {
        // Advance the timeline every 30 ms until playback is stopped
        while (!MasterProcessorEffects.breakloop) {
            SystemClock.sleep(30)
            clickListener.filterUi.videoEditActivity.runOnUiThread(FilterTimerTickRunnable(this))
            clickListener.filterUi.owner.time_local =
                clickListener.filterUi.owner.time_local + 8
        }
    }
}
