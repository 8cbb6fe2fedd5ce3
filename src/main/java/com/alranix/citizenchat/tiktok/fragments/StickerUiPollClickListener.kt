/*
 * Switches the sticker panel to the poll view by showing the poll layout, when one exists, and
 * hiding the clip-art list.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

class StickerUiPollClickListener(private val parent: AddStickerClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (parent.effects.polllayout != null)
            parent.effects.polllayout?.visibility = View.VISIBLE
        parent.rvClipArt.visibility = View.INVISIBLE
    }
}
