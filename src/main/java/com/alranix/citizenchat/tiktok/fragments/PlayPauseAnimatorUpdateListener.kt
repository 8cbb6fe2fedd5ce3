/*
 * Copies each animated value, from 0 to 1, onto the play button's horizontal scale, vertical scale
 * and alpha, so the button grows and fades in at once.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator

class PlayPauseAnimatorUpdateListener(private val outer: PlayPauseClickListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        outer.fragment.playPauseButton.scaleX = animator?.animatedValue as Float
        outer.fragment.playPauseButton.scaleY = animator.animatedValue as Float
        outer.fragment.playPauseButton.alpha = animator.animatedValue as Float
    }
}
