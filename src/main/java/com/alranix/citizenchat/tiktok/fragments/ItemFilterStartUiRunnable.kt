/*
 * Same UI step as GifPressStartUiRunnable, but for the filter segments in
 * arrayListLinearLayoutFilter that ItemFilterStartRunnable fills. At the scroll end it stops the
 * loop and pauses playback, but leaves the play button as it is.
 */
package com.alranix.citizenchat.tiktok.fragments

class ItemFilterStartUiRunnable(private var outer: ItemFilterStartRunnable) : Runnable {

    override fun run() {
        for (item in outer.fragment.arrayListLinearLayoutFilter) {
            if (item.start >= outer.timelocalinit && item.end < outer.fragment.time_local && !outer.fragment.breakColorThread) {

                outer.relativeLayoutColor.removeView(item.linearLayout)
                outer.fragment.arrayListLinearLayoutFilter.remove(item)
                break
            }

        }
        outer.layoutLocal.width = outer.fragment.newColor
        outer.maxScroll.element =
            outer.scrollViewEffects.getChildAt(0).measuredWidth - outer.fragment.activity!!.windowManager.defaultDisplay.width
        outer.linearLayoutColor.layoutParams = outer.layoutLocal
        if (outer.fragment.time_local >= outer.maxScroll.element) {

            // Setting this flag ends ItemFilterStartRunnable's loop, which then records the
            // segment.
            outer.fragment.breakColorThread = true
            outer.fragment.exoPlayer?.playWhenReady = false
            MasterProcessorEffects.breakloop = true

            outer.fragment.masterProcessorEffects!!.time_local = 0
        } else {
            // Keeps the growing edge in view by scrolling to the current time_local pixel.
            outer.scrollViewEffects.scrollTo(outer.fragment.time_local, 0)
        }
    }

}
