/*
 * Commits the text overlay. It passes the StickerTextView in tvSticker to saveTextOverlay together
 * with the range seek bar's left value, right value and width. It then closes the text panel and
 * brings back the main controls. The holder must contain a StickerTextView, and the seek bar and
 * text panel must exist, or the casts and non-null assertions throw.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import com.alranix.citizenchat.tiktok.utils.StickerTextView

import kotlin.jvm.internal.Ref

internal class TextSaveClickListener(val listener: AddTextUIClickListener, val tvSticker: Ref.ObjectRef<Any?>) : View.OnClickListener{

    override fun onClick(v: View?) {
        // The bar's two range values and its width are passed without conversion.
        listener.masterProcessorFragment.saveTextOverlay(
            tvSticker.element as StickerTextView,
            listener.effects.mRangeSeekBarView!!.rangeL,
            listener.effects.mRangeSeekBarView!!.rangeR,
            listener.effects.mRangeSeekBarView!!.width
        )

        listener.effects.linearLayouttext!!.visibility = View.GONE
        if (listener.effects.mVideoView != null) {
            listener.effects.mVideoView!!.visibility = View.GONE
        }
        // The toolbar and save button return only when editing did not start from a thumbnail.
        if (listener.masterProcessorFragment.fromThumbnail == false) {
            listener.effects.maintoolbaranimationShow(
                listener.maintoolbarlayout,
                listener.rvVideoOptions,
                listener.masterProcessorFragment.add_music
            )
            if(listener.masterProcessorFragment!=null){
                if (listener.masterProcessorFragment.tvSave !=null){
                    listener.masterProcessorFragment.tvSave!!.visibility = View.VISIBLE
                }
            }
        }
        // The clip-art view is hidden and the sticker flag is cleared after every save, whichever
        // branch ran.
        listener.rvClipArt.visibility = View.INVISIBLE
        listener.masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
        listener.effects.fromSticker = false
    }
}
