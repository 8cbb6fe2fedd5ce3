/*
 * Forwards the click with performClick, so the cancel button's listener runs as if it had been
 * tapped.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.widget.ImageButton

/**
 * The close button goes through cancel, so it gets the same teardown.
 */
class EffectsFilterCloseClickListener(private val cancelButton: ImageButton) : View.OnClickListener {
    override fun onClick(view: View?) {
        cancelButton.performClick()
    }
}
