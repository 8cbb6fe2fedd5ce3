/*
 * Stops the effect and colour loops through their flags and pauses the video. It then removes
 * every segment view from the colour layout and empties the segment list. Finally it hides the
 * sticker bar, restores the main toolbar, shows save and play, and reinitialises the player. The
 * save and close listeners both click this button, so this is the shared teardown.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

/**
 * Closes the effects panel without keeping the effect segments marked in it, and restarts the
 * master video.
 */
class EffectsCancelClickListener(
    private val owner: MasterProcessorEffects,
    private val masterProcessorFragment: MasterProcessorFragment,
    private val linearLayoutsticker: LinearLayout,
    private val videoEditActivity: VideoEditActivity,
    private val mainToolbarLayout: LinearLayout,
    private val rvVideoOptions: RecyclerView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // breakloop ends the timeline loop that play starts. Both flags are set before any view is
        // removed.
        MasterProcessorEffects.breakloop = true
        masterProcessorFragment.breakColorThread = true
        owner.mVideoView?.pause()
        // The views are removed while the list still holds them; clearing first would leave them
        // on screen.
        for (model in masterProcessorFragment.arrayListLinearLayout) {
            owner.relativelayoutcolor.removeView(model.linearLayout)
        }
        // The save listener re-adds its own copy after this click, so without this clear every
        // kept segment would be listed twice.
        masterProcessorFragment.arrayListLinearLayout.clear()
        masterProcessorFragment.displaythisanimationFilter("0")
        linearLayoutsticker.visibility = View.GONE
        owner.maintoolbaranimationShow(
            mainToolbarLayout, rvVideoOptions, masterProcessorFragment.add_music
        )
        masterProcessorFragment.tvSave?.visibility = View.VISIBLE
        masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
        masterProcessorFragment.reInitPlayer()
    }
}
