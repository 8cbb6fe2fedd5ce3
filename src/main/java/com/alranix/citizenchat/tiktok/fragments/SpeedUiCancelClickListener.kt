/*
 * Closes the speed panel without keeping its result: it hides the panel, restores the main
 * toolbar, save and play controls, and re-initialises the player.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

class SpeedUiCancelClickListener(
    private val parent: SpeedUiClickListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        parent.linearLayoutsticker.element!!.visibility = View.GONE
        parent.effects.maintoolbaranimationShow(
            parent.maintoolbarlayout, parent.rvVideoOptions,
            parent.masterProcessorFragment.add_music
        )
        parent.masterProcessorFragment?.tvSave?.visibility = View.VISIBLE
        parent.masterProcessorFragment.playPauseButton.visibility = View.VISIBLE
        // masterVideoFile is left as it was, unlike in SpeedUiSaveClickListener.
        parent.masterProcessorFragment.reInitPlayer()
    }
}
