/*
 * Starts a slow-mo segment on a long press. The listener sets the pressed flag and the click case,
 * which it shares with SpeedUiSlowMoTouchListener, and then calls startSpeedSegment.
 * startSpeedSegment clears both stop flags, puts a zero-width translucent bar at the current
 * offset and starts playback. It then hands the bar and its layout params to a
 * SlomoProcessStartRunnable on a new thread.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alranix.citizenchat.R

import kotlin.jvm.internal.Ref

/**
 * A long press on slow-mo starts marking a "SlowMo" segment at the current timeline position; the
 * touch listener ends it when the finger is lifted.
 */
class SpeedUiSlowMoLongClickListener(
    private val pressed: Ref.BooleanRef,
    private val parent: SpeedUiClickListener,
    private val clickCase: Ref.ObjectRef<String?>
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // endSpeedSegment acts only while this is true, so lifting the finger without a prior long
        // press ends nothing.
        pressed.element = true
        clickCase.element = "SlowMo"
        startSpeedSegment(parent, "SlowMo", "#4A9BC3")
        // Returning true consumes the long click, so no ordinary click follows the same press.
        return true
    }
}

/**
 * Adds a coloured bar at the timeline position and lets SlomoProcessStartRunnable grow it while
 * the video plays. The runnable records the segment when breakColorThread is set.
 */
internal fun startSpeedSegment(parent: SpeedUiClickListener, typeOfEffect: String, color: String) {
    val fragment = parent.masterProcessorFragment
    val effects = parent.effects
    // The offset is read before anything else changes, so the bar's left margin and the runnable
    // start from the same position.
    val timeLocalInit = fragment.time_local
    // Both stop flags go false here, and endSpeedSegment sets them true again to end the segment.
    fragment.newColor = 0
    fragment.breakColorThread = false
    MasterProcessorEffects.breakloop = false

    val linearLayoutColor = LinearLayout(parent.context)
    linearLayoutColor.setBackgroundColor(Color.parseColor(color))
    linearLayoutColor.alpha = 0.6f
    // The bar starts at zero width, so nothing shows until it is widened through layoutLocal.
    val layoutLocal = RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
    layoutLocal.leftMargin = timeLocalInit
    effects.relativelayoutcolor.addView(linearLayoutColor, layoutLocal)

    effects.playbausebuttongif.setBackgroundResource(R.drawable.pause_inner)
    fragment.exoPlayer?.playWhenReady = true
    // The work runs off the main thread. The !! below throws if the thumbnail recycler view is not
    // set, and that happens before the thread starts.
    Thread(
        SlomoProcessStartRunnable(
            fragment,
            timeLocalInit,
            effects.mVideoThumbRecyclerView!!,
            linearLayoutColor,
            typeOfEffect,
            effects.relativelayoutcolor,
            layoutLocal,
            Ref.IntRef(),
            effects.scrollvieweffects
        )
    ).start()
}
