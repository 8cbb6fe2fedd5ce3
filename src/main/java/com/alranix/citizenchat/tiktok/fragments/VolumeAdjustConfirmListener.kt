/*
 * Confirms the volume panel. It hides the sticker panel, brings back the toolbar and the options
 * list, and mixes the recorded audio with the master track at the chosen seekbar levels. It then
 * resets the music players and the preview volume.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class VolumeAdjustConfirmListener(
    private val effects: MasterProcessorEffects,
    private val linearLayoutsticker: Ref.ObjectRef<LinearLayout>,
    private val maintoolbarlayout: LinearLayout,
    private val rvVideoOptions: RecyclerView,
    private val masterProcessorFragment: MasterProcessorFragment,
    private val addedaudioSeekbar: Ref.ObjectRef<SeekBar>,
    private val voiceoverSeekbar: Ref.ObjectRef<SeekBar>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        linearLayoutsticker.element.visibility = View.GONE
        maintoolbarlayout.visibility = View.VISIBLE
        rvVideoOptions.visibility = View.VISIBLE
        // Both seekbar progress values are read through the refs at click time. masterAudioFile
        // must be non-null or this throws.
        masterProcessorFragment.mergeAudioWithVolume(
            MasterProcessorEffects.recordedAudioFile,
            MasterProcessorFragment.masterAudioFile!!,
            addedaudioSeekbar.element.progress,
            voiceoverSeekbar.element.progress
        )
        // Only a player that is playing is stopped, released and replaced with a fresh unprepared
        // MediaPlayer. A paused one is kept, and both players must be non-null.
        if (effects.audioMediaPlayerExtraMusic!!.isPlaying) {
            effects. audioMediaPlayerExtraMusic!!.stop()
            effects.audioMediaPlayerExtraMusic!!.release()

            effects.audioMediaPlayerExtraMusic = MediaPlayer()
        }
        if (effects. audioMediaPlayerMainMusic!!.isPlaying) {
            effects. audioMediaPlayerMainMusic!!.stop()
            effects. audioMediaPlayerMainMusic!!.release()

            effects.audioMediaPlayerMainMusic = MediaPlayer()
        }

        // Undoes the mute that ReadyVolumeRunnable applies on every timer tick.
        masterProcessorFragment.exoPlayer?.setVolume(1f);
        masterProcessorFragment.playPauseButton.visibility = View.VISIBLE

        effects.maintoolbaranimationShow(maintoolbarlayout, rvVideoOptions, masterProcessorFragment.add_music)
        masterProcessorFragment?.tvSave?.visibility=View.VISIBLE

    }
}
