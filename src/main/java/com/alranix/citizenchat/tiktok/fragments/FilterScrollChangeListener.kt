/*
 * Keeps the filter timeline in step with the horizontal scroll of the effects strip. Each change
 * stores the offset in both time fields and recomputes the largest scroll into the shared array.
 * While playback is stopped, it also seeks the player to the matching time.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.app.Activity
import android.util.Log
import android.view.View

class FilterScrollChangeListener(
    private val maxScroll: IntArray,
    private val owner: MasterProcessorEffects,
    private val videoContext: MasterProcessorFragment,
    private val activity: Activity
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View, scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        videoContext.time_local = scrollX
        maxScroll[0] = owner.scrollvieweffects.getChildAt(0).measuredWidth -
                activity.windowManager.defaultDisplay.width
        owner.time_local_new = scrollX
        // Seeking happens only while breakColorThread is set, which is the paused state, and only
        // when maxScroll is non-zero, so the division below never divides by zero.
        if (videoContext.breakColorThread && maxScroll[0] != 0) {
            // The offset becomes milliseconds by proportion; for example, scrollX 250 with
            // maxScroll 1000 on a 20 s clip gives 0.25 × 1000 × 20 = 5000 ms.
            val seconds = scrollX * 1f / maxScroll[0] * 1000f * MasterProcessorFragment.mediaLengthInSeconds
            Log.d("SeekSec", seconds.toString())
            videoContext.exoPlayer?.seekTo(seconds.toLong())
            owner.time_local = seconds.toInt()
        }
    }
}
