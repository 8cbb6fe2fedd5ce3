/*
 * Toggles filter preview playback. While the fragment reports playing, it shows the play icon,
 * pauses ExoPlayer and sets both stop flags so running loops exit. Otherwise it resumes the
 * timeline, shows the pause icon, starts ExoPlayer, clears the flags and starts a new
 * FilterPlaybackLoopRunnable thread.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View

import com.alranix.citizenchat.R

class FilterPlayButtonClickListener(val filterUi: AddFilterUiClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        if (filterUi.masterProcessorFragment.isPlaying()) {
            filterUi.owner.playbausebuttongif.setBackgroundResource(R.drawable.play_inner)
            filterUi.masterProcessorFragment.exoPlayer?.playWhenReady = false
            MasterProcessorEffects.breakloop = true
            filterUi.masterProcessorFragment.breakColorThread = true
        } else {
            // -1 means no scroll offset was recorded; otherwise the timeline resumes from the last
            // scrolled offset.
            if (filterUi.owner.time_local_new != -1) {
                filterUi.owner.time_local = filterUi.owner.time_local_new
            }
            filterUi.owner.playbausebuttongif.setBackgroundResource(R.drawable.pause_inner)
            filterUi.masterProcessorFragment.exoPlayer?.playWhenReady = true
            filterUi.masterProcessorFragment.breakColorThread = false
            // The flag must be cleared before the thread starts, or its loop would exit at once.
            MasterProcessorEffects.breakloop = false
            val runnable = FilterPlaybackLoopRunnable(this)
            Thread(runnable).start()
        }
    }
}
