/*
 * Ends a voice-over recording. It clears the timer flag in the shared listener, hides the
 * recording panel and brings back the toolbar and options list. It then stops and releases the
 * recorder, restores player volume and passes the recorded file to saveMp3OverVideo.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class AddVoiceRecordStopClickListener(
    private val effects: MasterProcessorEffects,
    private val listener: Ref.ObjectRef<MasterProcessorEffects.listenerReady>,
    private val linearLayoutsticker: Ref.ObjectRef<LinearLayout>,
    private val maintoolbarlayout: LinearLayout,
    private val rvVideoOptions: RecyclerView,
    private val masterProcessorFragment: MasterProcessorFragment
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        listener.element.updateTimer = false

        linearLayoutsticker!!.element!!.visibility = View.GONE
        maintoolbarlayout.visibility = View.VISIBLE
        rvVideoOptions.visibility = View.VISIBLE
        // Exceptions from stop or release are ignored, so the UI is still restored and the file
        // still handed on.
        try {
            effects.recorder?.stop()
            effects.recorder?.release()
        } catch (e: Exception) {

        }
        // Full volume undoes the mute applied when recording starts in
        // AddVoiceRecordUIClickListener.
        masterProcessorFragment.exoPlayer?.volume = 1F
        val recordAudio = MasterProcessorEffects.recordedAudioFile
        // recordedAudioFile must be set by now, or the !! throws before play/pause is shown again.
        masterProcessorFragment.saveMp3OverVideo(recordAudio!!)
        masterProcessorFragment.playPauseButton.visibility=View.VISIBLE
    }
}
