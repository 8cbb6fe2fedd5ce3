/*
 * Long-pressing reverse flags the press, records "Reverse" in the shared case box and passes the
 * segment start to startSpeedSegment.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import kotlin.jvm.internal.Ref

/**
 * A long press on reverse starts marking a "Reverse" segment at the current timeline position; the
 * touch listener ends it when the finger is lifted.
 */
class SpeedUiReverseLongClickListener(
    private val pressed: Ref.BooleanRef,
    private val parent: SpeedUiClickListener,
    private val clickCase: Ref.ObjectRef<String?>
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        pressed.element = true
        clickCase.element = "Reverse"
        startSpeedSegment(parent, "Reverse", "#FF5733")
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
