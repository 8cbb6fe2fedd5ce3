package com.alranix.citizenchat.tiktok.fragments

import android.media.MediaPlayer
import android.widget.SeekBar

class MediaLengthPreparedListener(private val seekbar: SeekBar) :
    MediaPlayer.OnPreparedListener {
    /**
     * For example, a duration of 12,800 ms gives max 12, dropping the partial second.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // Seekbar range is the media length in seconds
        seekbar.max = (mp!!.duration / 1000f).toInt()
    }
}
