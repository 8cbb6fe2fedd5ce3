/*
 * Passes every touch event to endSpeedSegment along with the shared pressed and case boxes.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

/**
 * Lifting the finger after a long press on fast-forward ends the segment being marked.
 */
class SpeedUiFastForwardTouchListener(
    private val pressed: Ref.BooleanRef,
    private val parent: SpeedUiClickListener,
    private val clickCase: Ref.ObjectRef<String?>
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        endSpeedSegment(event, pressed, parent, clickCase)
        // Returning false leaves the event to the view, so its long press can still fire.
        return false
    }
}
