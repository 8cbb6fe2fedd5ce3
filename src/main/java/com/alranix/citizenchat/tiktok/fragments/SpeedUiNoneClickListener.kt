/*
 * Stops marking and takes each speed segment's view off the effects timeline before emptying the
 * list. It then restores the master video saved when the panel opened, and parks the player paused
 * at zero with the timeline scrolled back.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

/**
 * "None" drops every speed segment marked so far and goes back to the video as it was when the
 * panel opened.
 */
class SpeedUiNoneClickListener(private val parent: SpeedUiClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        parent.masterProcessorFragment.breakColorThread = true
        MasterProcessorEffects.breakloop = true
        for (item in parent.masterProcessorFragment.arrayListSpeelLayout) {
            parent.effects.relativelayoutcolor.removeView(item.linearLayout)
        }
        parent.masterProcessorFragment.arrayListSpeelLayout.clear()
        MasterProcessorEffects.selectedOutputFile = null
        // Without a saved original, the current master video is kept. The player still holds its
        // loaded source; the restored file is used on the next prepare.
        if (MasterProcessorFragment.masterVideoFileOrignal != null)
            MasterProcessorFragment.masterVideoFile = MasterProcessorFragment.masterVideoFileOrignal
        parent.masterProcessorFragment.exoPlayer?.playWhenReady = false
        parent.masterProcessorFragment.exoPlayer?.seekTo(0)
        parent.masterProcessorFragment.time_local = 0
        parent.effects.scrollvieweffects.scrollTo(0, 0)
    }
}
