/*
 * Commits the speed panel. It hides the panel and restores the main toolbar and controls. When an
 * output file has been selected, that file becomes the new master file. Then it runs the process
 * that matches the first recorded speed segment.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO

class SpeedUiSaveClickListener(private val parent: SpeedUiClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        parent.linearLayoutsticker.element!!.visibility = View.GONE
        parent.effects.maintoolbaranimationShow(
            parent.maintoolbarlayout,
            parent.rvVideoOptions,
            parent.masterProcessorFragment.add_music
        )
        // When selectedOutputFile is null, masterVideoFile stays unchanged.
        if (MasterProcessorEffects.selectedOutputFile != null)
            MasterProcessorFragment.masterVideoFile = MasterProcessorEffects.selectedOutputFile
        parent.masterProcessorFragment?.tvSave?.visibility = View.VISIBLE
        parent.masterProcessorFragment?.textView?.visibility = View.GONE
        parent.masterProcessorFragment.playPauseButton.visibility = View.VISIBLE

        // Apply the speed effect of the first segment
        if (parent.masterProcessorFragment.arrayListSpeelLayout.size > 0) {
            // Only index 0 is checked, by exact and case-sensitive name; a name other than
            // fastForward, Reverse or SlowMo runs nothing, and an empty list skips this step.
            if ((parent.masterProcessorFragment.arrayListSpeelLayout[0] as LayoutSeekListPOJO).name == "fastForward") {
                parent.masterProcessorFragment.fastForwardProcess()
            } else if ((parent.masterProcessorFragment.arrayListSpeelLayout[0] as LayoutSeekListPOJO).name == "Reverse") {
                parent.masterProcessorFragment.reverseProcess()
            } else if ((parent.masterProcessorFragment.arrayListSpeelLayout[0] as LayoutSeekListPOJO).name == "SlowMo") {
                parent.masterProcessorFragment.slowMoProcess()
            }
        }
    }
}
