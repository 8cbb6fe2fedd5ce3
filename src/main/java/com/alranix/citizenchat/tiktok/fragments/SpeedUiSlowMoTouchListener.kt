/*
 * Ends the slow-mo segment when the finger leaves the control. The touch listener passes every
 * event on, and endSpeedSegment acts only on a lift or cancel that follows a long press.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.MotionEvent
import android.view.View

import com.alranix.citizenchat.R

import kotlin.jvm.internal.Ref

/**
 * Lifting the finger after a long press on slow-mo ends the segment being marked. The event is
 * left to the view, so the long click is still detected.
 */
class SpeedUiSlowMoTouchListener(
    private val pressed: Ref.BooleanRef,
    private val parent: SpeedUiClickListener,
    private val clickCase: Ref.ObjectRef<String?>
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        endSpeedSegment(event, pressed, parent, clickCase)
        return false
    }
}

/**
 * On ACTION_UP or ACTION_CANCEL after a long press: stops the marking thread and the playback.
 */
internal fun endSpeedSegment(
    event: MotionEvent,
    pressed: Ref.BooleanRef,
    parent: SpeedUiClickListener,
    clickCase: Ref.ObjectRef<String?>
) {
    // CANCEL counts like UP, so a gesture taken over by a parent view still stops the segment. The
    // pressed check makes a lift after a plain tap, or a second lift, do nothing.
    if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && pressed.element) {
        pressed.element = false
        clickCase.element = ""
        // Setting breakColorThread lets the runnable record the segment and also makes the scroll
        // listener seek the player again.
        parent.masterProcessorFragment.breakColorThread = true
        MasterProcessorEffects.breakloop = true
        parent.masterProcessorFragment.exoPlayer?.playWhenReady = false
        parent.effects.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
    }
}
