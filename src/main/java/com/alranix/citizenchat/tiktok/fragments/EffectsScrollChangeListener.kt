/*
 * Runs on every horizontal scroll of the effects timeline. It records scrollX on the fragment and
 * on the owner, and recomputes maxScroll into the array the play listener reads. While breakloop
 * is set, it also seeks both players to the matching time.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.app.Activity
import android.view.View

/**
 * Keeps the effects timeline position. While playback is stopped the video follows the scroll.
 */
class EffectsScrollChangeListener(
    private val maxScroll: IntArray,
    private val owner: MasterProcessorEffects,
    private val masterProcessorFragment: MasterProcessorFragment
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View, scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        masterProcessorFragment.time_local = scrollX
        // Maximum scroll is the content width minus the display width.
        maxScroll[0] = owner.scrollvieweffects.getChildAt(0).measuredWidth -
                (owner.mContext as Activity).windowManager.defaultDisplay.width
        owner.time_local_new = scrollX
        // Never seek while maxScroll is 0, since it is the divisor.
        if (MasterProcessorEffects.breakloop && maxScroll[0] > 0) {
            // scrollX / maxScroll is the fraction of the video: 600 of 1200 in a 30 s video gives
            // 0.5 × 1000 × 30 = 15000 ms.
            val millis = scrollX * 1f / maxScroll[0] * 1000f * MasterProcessorFragment.mediaLengthInSeconds
            owner.mVideoView?.seekTo(millis.toInt())
            masterProcessorFragment.exoPlayer?.seekTo(millis.toLong())
            // Updated here only while paused, so the play listener's rewind check compares against
            // the last position scrolled to.
            owner.time_local = scrollX
        }
    }
}
