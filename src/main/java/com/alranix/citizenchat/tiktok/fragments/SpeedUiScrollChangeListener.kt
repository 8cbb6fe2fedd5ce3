/*
 * Writes each horizontal scroll offset of the speed panel's timeline to three places, the IntRef
 * passed in, the fragment's time_local and the effects' time_local_new, so all three always hold
 * the same pixel value.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import kotlin.jvm.internal.Ref

/**
 * Keeps the timeline position of the speed panel: the scroll offset is where the next speed
 * segment starts. While no segment is being marked, the player follows the scroll.
 */
class SpeedUiScrollChangeListener(
    private val scrollOffset: Ref.IntRef,
    private val parent: SpeedUiClickListener
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View, scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        scrollOffset.element = scrollX
        parent.masterProcessorFragment.time_local = scrollX
        parent.effects.time_local_new = scrollX
        // Maximum scroll is the content width minus the display width.
        val maxScroll = parent.effects.scrollvieweffects.getChildAt(0).measuredWidth -
                parent.context.windowManager.defaultDisplay.width
        // The maxScroll > 0 check keeps the division defined when the content fits on screen.
        // Example: content 1720 px and display 1080 px give maxScroll 640; scrollX 160 with an 8 s
        // clip gives 160 / 640 × 1000 × 8 = 2000 ms, which is also stored in effects.time_local.
        if (parent.masterProcessorFragment.breakColorThread && maxScroll > 0) {
            // Scroll fraction times length in ms, as in the filter panel.
            val millis = scrollX * 1f / maxScroll * 1000f * MasterProcessorFragment.mediaLengthInSeconds
            parent.masterProcessorFragment.exoPlayer?.seekTo(millis.toLong())
            parent.effects.time_local = millis.toInt()
        }
    }
}
