/*
 * Leaves the play button fully opaque and visible when the reveal animation ends, whatever the
 * last frame set.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PlayPauseAnimatorEndListener(private val outer: PlayPauseClickListener): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        outer.fragment.playPauseButton.alpha = 1f
        outer.fragment.playPauseButton.visibility = View.VISIBLE
    }
}
