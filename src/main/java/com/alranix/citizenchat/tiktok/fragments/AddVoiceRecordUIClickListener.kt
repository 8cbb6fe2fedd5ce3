/*
 * Toggles voice-over recording through the shared listenerReady. With play at 0 it fills that
 * listener from the refs, recorder and fragment. Only when the seek bar is still at the start does
 * it also rewind and mute the player, call onready and play once without repeat. Otherwise it
 * clears the timer, resets play to 0, shows the play icon, stops the player and pauses the
 * recorder.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.exoplayer2.Player
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity

import kotlin.jvm.internal.Ref

class AddVoiceRecordUIClickListener(
    private val effects: MasterProcessorEffects,
    private val play: Ref.IntRef,
    private val updateTimer: Ref.BooleanRef,
    private val listener: Ref.ObjectRef<MasterProcessorEffects.listenerReady>,
    private val activity: VideoEditActivity,
    private val i: Ref.IntRef,
    private val imageviewbar: Ref.ObjectRef<ImageView>,
    private val masterProcessorFragment: MasterProcessorFragment,
    private val playpause: Ref.ObjectRef<ImageButton>,
    private val seekbar: Ref.ObjectRef<SeekBar>,
    private val record_text: Ref.ObjectRef<TextView>
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (play.element == 0) {
            updateTimer.element = true
            listener.element.context = activity
            // Int and Boolean elements are copied at click time, so later changes to i or
            // updateTimer are not seen by the listener.
            listener.element.i = i.element
            listener.element.imageviewbar = imageviewbar.element
            listener.element.play = play.element
            listener.element.masterProcessorFragment = masterProcessorFragment
            listener.element.playpause = playpause.element
            listener.element.recorder = effects.recorder!!
            listener.element.seekbar = seekbar.element
            listener.element.updateTimer = updateTimer.element
            listener.element.record_text = record_text.element
            // Progress 0 means a recording from the start. With progress above 0, only the
            // listener fields are refreshed.
            if (seekbar.element.progress == 0) {
                masterProcessorFragment.playbackPosition = 0
                masterProcessorFragment.currentWindow = 0
                masterProcessorFragment.exoPlayer?.volume = 0f
                listener.element?.onready()
                // Repeat is turned off so playback ends at the end of the video instead of
                // looping.
                masterProcessorFragment.exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                masterProcessorFragment.playvideo()
            }
        } else {
            updateTimer.element = false
            play.element = 0
            playpause.element!!.setImageResource(R.drawable.play_icon_drawable)
            masterProcessorFragment.exoPlayer?.stop()
            // Pause rather than stop keeps the recorder open; stop and release happen in
            // AddVoiceRecordStopClickListener.
            effects.recorder?.pause()
        }
    }
}
