/*
 * Runs on the UI thread after each one-second ReadyTimerRunnable tick and shows the elapsed
 * seconds on the seekbar.
 */
package com.alranix.citizenchat.tiktok.fragments

class ReadyVolumeRunnable internal constructor(private val onready: ReadyTimerRunnable) :
    Runnable {
    override fun run() {
        if (onready.ready.recorder != null) {
            onready.ready.seekbar.progress = onready.ready.i
        }
        onready.ready.masterProcessorFragment.exoPlayer?.setVolume(0f);

    }


}
