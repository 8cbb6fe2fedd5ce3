/*
 * Chooses between pause and play from breakloop and the two players' state. Pause sets the flag
 * and stops both the VideoView and the ExoPlayer. Play clears the flag, may rewind, starts both
 * players and calls runLoopEffects. maxScroll is the one-element array shared with
 * EffectsScrollChangeListener, which fills it.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.app.Activity
import android.view.View

import com.alranix.citizenchat.R

/**
 * Toggles playback in the effects panel. Playing starts the loop that moves the timeline with the
 * video; pausing sets breakloop, which ends it. At the end of the timeline play starts over.
 */
class EffectsPlayButtonClickListener(
    private val owner: MasterProcessorEffects,
    private val maxScroll: IntArray
) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = owner.masterprocessorlocal
        // Pausing needs breakloop to be clear and either player to be playing. While the loop is
        // stopped, a click takes the play branch even if a player is still running.
        if (MasterProcessorEffects.breakloop.not() && (owner.mVideoView?.isPlaying == true || fragment?.isPlaying() == true)) {
            MasterProcessorEffects.breakloop = true
            owner.mVideoView?.pause()
            fragment?.exoPlayer?.playWhenReady = false
            owner.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
        } else {
            // maxScroll stays 0 until the first scroll, so there is no rewind before that. With
            // maxScroll 1200 and time_local 1200, play restarts from 0.
            if (maxScroll[0] > 0 && owner.time_local >= maxScroll[0]) {
                owner.time_local = 0
                owner.mVideoView?.seekTo(0)
                fragment?.exoPlayer?.seekTo(0)
            }
            // Cleared before the loop starts, because breakloop is what ends it.
            MasterProcessorEffects.breakloop = false
            owner.mVideoView?.start()
            fragment?.exoPlayer?.playWhenReady = true
            if (fragment != null) {
                // mContext must be an Activity, or this cast throws. Without the fragment, the
                // players start but no loop runs.
                owner.runLoopEffects(fragment, owner.mContext as Activity)
            }
            owner.playbausebuttongif.setBackgroundResource(R.drawable.pause_inner)
        }
    }
}
