/*
 * Stops any marking, zeroes time_local in both the fragment and the effects panel, scrolls the
 * timeline to the start and restarts looping playback.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import com.google.android.exoplayer2.Player
import com.alranix.citizenchat.R

/**
 * "Repeat" plays the video from the start in a loop, the timeline back at zero.
 */
class SpeedUiRepeatClickListener(private val parent: SpeedUiClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        parent.masterProcessorFragment.breakColorThread = true
        parent.masterProcessorFragment.time_local = 0
        parent.effects.time_local = 0
        parent.effects.scrollvieweffects.scrollTo(0, 0)
        parent.masterProcessorFragment.exoPlayer?.let {
            it.repeatMode = Player.REPEAT_MODE_ALL
            it.seekTo(0)
            it.playWhenReady = true
        }
        // Shows the pause image, since playback is now running.
        parent.effects.playbausebuttongif.setBackgroundResource(R.drawable.pause_inner)
    }
}
