/*
 * Drops a text overlay that is being edited. It hides the keyboard and the text panel, and
 * restores the main toolbar and save button only when editing did not start from a thumbnail. It
 * removes whatever StickerTextView tvSticker holds at click time from the root layout, then brings
 * playback back and clears the sticker flag.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.alranix.citizenchat.tiktok.utils.StickerTextView

import kotlin.jvm.internal.Ref

internal class TextCancelClickListener(val listener: AddTextUIClickListener, val inputMethodManager: InputMethodManager?, val editText: EditText?, val tvSticker: Ref.ObjectRef<Any?>): View.OnClickListener {

    override fun onClick(v: View?) {
        // If the input method manager is null, no call is made. If editText is null, a null window
        // token is passed.
        inputMethodManager?.hideSoftInputFromWindow(editText?.windowToken, 0)
        if(listener.masterProcessorFragment.dragedItViewbackground!=null){
            listener.masterProcessorFragment.dragedItViewbackground!!.visibility = View.GONE
        }
        listener.effects.linearLayouttext?.visibility = View.GONE
        // When fromThumbnail is anything other than false, the toolbar and save button stay
        // hidden.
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
        if(tvSticker.element!=null){
            // The holder is only read, not cleared, so it still points at the removed view
            // afterwards.
            listener.rootLayout.removeView(tvSticker.element as StickerTextView?)
        }
        listener.masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
        // The player is rebuilt after the play button is shown again. The video view is hidden
        // only after this call.
        listener.masterProcessorFragment.reInitPlayer()
        if (listener.effects.mVideoView != null) {
            listener.effects.mVideoView!!.visibility = View.GONE
        }
        listener.effects.fromSticker = false
    }
}
