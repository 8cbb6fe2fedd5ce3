/*
 * Pauses every player when a finger lands on the effects timeline, and resumes on lift only if
 * playback was running and no loop break was set at touch-down. The wasPlaying flag carries that
 * decision from ACTION_DOWN to the matching ACTION_UP or ACTION_CANCEL.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.MotionEvent
import android.view.View

/**
 * Touching the effects timeline pauses playback while the finger scrubs; lifting it plays on if
 * the video was playing when the touch began. Any segment being marked ends on touch.
 */
class EffectsSeekTouchListener(
    private val owner: MasterProcessorEffects,
    private val playthevideoandcalllistiner: () -> Unit,
    private val pauseallvideoandplaylistener: () -> Unit,
    private val masterProcessorFragment: MasterProcessorFragment
) : View.OnTouchListener {
    /**
     * Set only on ACTION_DOWN and cleared when used, so one gesture resumes playback at most once.
     */
    private var wasPlaying = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: with breakloop set, a playing video still gives false here, so lifting
                // the finger leaves it paused.
                wasPlaying = !MasterProcessorEffects.breakloop && owner.mVideoView?.isPlaying == true
                masterProcessorFragment.breakColorThread = true
                masterProcessorFragment.exoPlayer?.playWhenReady = false
                pauseallvideoandplaylistener()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (wasPlaying) {
                    wasPlaying = false
                    playthevideoandcalllistiner()
                }
            }
        }
        // The view's own result keeps normal scrolling working.
        return view.onTouchEvent(event)
    }
}
