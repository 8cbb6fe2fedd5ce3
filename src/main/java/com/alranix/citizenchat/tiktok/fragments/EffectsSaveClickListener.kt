/*
 * Copies the segment list and each segment view's parent, then lets the cancel click run the full
 * teardown. Afterwards it appends the copy to the emptied list and re-attaches every view the
 * teardown detached.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Closes the effects panel and keeps the effect segments marked in it. The panel is closed through
 * cancel, which drops the segments; the kept ones are put back after it.
 */
class EffectsSaveClickListener(
    private val owner: MasterProcessorEffects,
    private val masterProcessorFragment: MasterProcessorFragment,
    private val linearLayoutsticker: LinearLayout,
    private val cancelButton: ImageButton,
    private val effectdrawerlayout: ConstraintLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MasterProcessorEffects.breakloop = true
        masterProcessorFragment.breakColorThread = true
        owner.mVideoView?.pause()
        // The drawer goes back to where the next opening starts it.
        effectdrawerlayout.translationY = 600f
        // A copy is needed because cancel clears this very list.
        val kept = ArrayList(masterProcessorFragment.arrayListLinearLayout)
        // Parents are read now, because removal sets them to null. A segment with no parent here
        // stays detached.
        val keptParents = kept.map { it.linearLayout.parent as? ViewGroup }
        cancelButton.performClick()
        masterProcessorFragment.arrayListLinearLayout.addAll(kept)
        // Only detached views are added back. Adding a view that still has a parent would throw
        // IllegalStateException.
        kept.forEachIndexed { i, segment -> if (segment.linearLayout.parent == null) keptParents[i]?.addView(segment.linearLayout) }
        linearLayoutsticker.visibility = View.GONE
    }
}
