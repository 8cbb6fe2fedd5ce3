/*
 * One UI-thread step of GifPressStartRunnable. It removes at most one earlier segment that lies
 * inside the new range and widens the strip to newColor. It then either scrolls to time_local or,
 * at the scroll end, stops the loop, pauses playback and resets the play button.
 */
package com.alranix.citizenchat.tiktok.fragments

import com.alranix.citizenchat.R

class GifPressStartUiRunnable(private var outer: GifPressStartRunnable) : Runnable {

    override fun run() {
        for (item in outer.fragment.arrayListLinearLayout) {
            if (item.start >= outer.timelocalinit && item.end < outer.fragment.time_local && !outer.fragment.breakColorThread) {
                outer.relativeLayoutColor.removeView(item.linearLayout)
                outer.fragment.arrayListLinearLayout.remove(item)
                // The break comes right after the removal, so iteration never continues over the
                // changed list.
                break
            }
        }
        outer.layoutLocal.width = outer.fragment.newColor
        // This is the farthest scroll position: content 3000 px wide on a 1080 px display gives
        // 1920.
        outer.maxScroll.element = outer.scrollViewEffects.getChildAt(0).measuredWidth - outer.fragment.activity!!.windowManager.defaultDisplay.width
        outer.linearLayoutColor.layoutParams = outer.layoutLocal
        if (outer.fragment.time_local >= outer.maxScroll.element) {
            outer.fragment.breakColorThread = true
            outer.fragment.exoPlayer?.playWhenReady = false
            MasterProcessorEffects.breakloop = true
            outer.fragment.masterProcessorEffects!!.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
            outer.fragment.masterProcessorEffects!!.time_local = 0
        } else {
            outer.scrollViewEffects.scrollTo(outer.fragment.time_local, 0)
        }
    }
}
