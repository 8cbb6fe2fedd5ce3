/*
 * Saves the sticker panel's work. It closes the panel and restores the toolbar and controls. Then
 * it stores either clip art or poll data, depending on which view is showing, and hides both
 * views.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

class StickerUiSaveClickListener(private val parent: AddStickerClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        (parent.linearLayoutsticker.element as View).visibility = View.GONE
        parent.effects.maintoolbaranimationShow(
            parent.maintoolbarlayout, parent.rvVideoOptions,
            parent.masterProcessorFragment.add_music
        )
        if (parent.effects.mVideoView != null)
            parent.effects.mVideoView?.visibility = View.GONE
        parent.masterProcessorFragment?.tvSave?.visibility = View.VISIBLE
        // A visible clip-art list saves clip art; any other visibility, such as after the poll
        // view has hidden the list, saves the poll.
        if (parent.rvClipArt.visibility == View.VISIBLE) {
            // Each !! throws if mRangeSeekBarView is null.
            parent.masterProcessorFragment.saveClipArt(
                parent.effects.mRangeSeekBarView?.rangeL!!,
                parent.effects.mRangeSeekBarView?.rangeR!!,
                parent.effects.mRangeSeekBarView?.width!!

            )
        } else {
            parent.masterProcessorFragment.savePollData(parent.effects.polllayout)
        }
        if (parent.effects.polllayout != null)
            parent.effects.polllayout?.visibility = View.GONE
        parent.rvClipArt.visibility = View.INVISIBLE
        parent.masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
        // fromSticker is cleared last, after the data has been saved.
        parent.effects.fromSticker = false
    }
}
