/*
 * Runs on the UI thread once for each tick of SlomoProcessStartRunnable. It removes at most one
 * earlier bar that falls inside the current range, sets the active bar's width to newColor, and
 * scrolls the strip to time_local. Once time_local reaches the scroll limit, it sets
 * breakColorThread, which ends the worker loop, pauses playback and resets MasterProcessorEffects.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.util.Log
import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO

internal class SlomoProcessStartUiRunnable(val runnable: SlomoProcessStartRunnable) : Runnable {
    override fun run() {
        // Drop one earlier effect bar that lies fully inside the range now being covered
        val iterator: MutableIterator<LayoutSeekListPOJO> = runnable.owner.arrayListSpeelLayout.iterator()
        while (iterator.hasNext()) {
            val layoutSeekListPOJO: LayoutSeekListPOJO = iterator.next()
            if (layoutSeekListPOJO.start >= runnable.timeLocalInit && layoutSeekListPOJO.end < runnable.owner.time_local && !runnable.owner.breakColorThread) {
                runnable.relativeLayoutColor.removeView(layoutSeekListPOJO.linearLayout)
                runnable.owner.arrayListSpeelLayout.remove(layoutSeekListPOJO)
                Log.d("checkbreak", "removecalled8")
                // Leaving right after removing through the list stops the iterator from being
                // advanced again, which would throw ConcurrentModificationException.
                break
            }
        }
        runnable.layoutLocal.width = runnable.owner.newColor
        // The farthest scroll offset is the content width minus the screen width; for example 3000
        // − 1080 = 1920.
        runnable.maxScroll.element = runnable.scrollViewEffects.getChildAt(0).measuredWidth - runnable.owner.activity!!.windowManager.defaultDisplay.width
        runnable.linearLayoutColor.layoutParams = runnable.layoutLocal
        if (runnable.owner.time_local >= runnable.maxScroll.element) {
            runnable.owner.breakColorThread = true
            runnable.owner.exoPlayer?.playWhenReady = false
            MasterProcessorEffects.breakloop = true
            runnable.owner.masterProcessorEffects.time_local = 0
        } else {
            runnable.scrollViewEffects.scrollTo(runnable.owner.time_local, 0)
        }
    }
}
