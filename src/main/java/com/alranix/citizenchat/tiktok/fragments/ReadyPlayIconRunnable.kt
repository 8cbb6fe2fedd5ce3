/*
 * Runs on the UI thread when ReadyTimerRunnable's count reaches the seekbar max, restoring the
 * play icon.
 */
package com.alranix.citizenchat.tiktok.fragments

import com.alranix.citizenchat.R

class ReadyPlayIconRunnable internal constructor(private val onready: ReadyTimerRunnable) :
    Runnable {
    override fun run() {
        onready.ready.playpause.setImageResource(R.drawable.play_icon_drawable)
    }

}
