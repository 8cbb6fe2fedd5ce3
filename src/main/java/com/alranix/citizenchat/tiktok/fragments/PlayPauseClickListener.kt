/*
 * Toggles playback on tap. While the player is playing, it shows the play icon, animates it in
 * over 500 ms through the two listener classes, and pauses. Otherwise, including when there is no
 * player yet, it leaves the button visible but transparent and calls playvideo.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.alranix.citizenchat.R

class PlayPauseClickListener(val fragment: MasterProcessorFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.exoPlayer != null) {
            if (fragment.exoPlayer!!.isPlaying) {
                fragment.playPauseButton.visibility = View.VISIBLE
                // Only scaleX is zeroed here; the first animation frame also sets scaleY and
                // alpha.
                fragment.playPauseButton.scaleX = 0f
                fragment.playPauseButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.context!!,
                        R.drawable.play_inner
                    )
                )
                val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                valueAnimator.duration = 500
                valueAnimator.repeatCount = 0
                // With this ease-in-and-out curve, the value is still 0.5 at the 250 ms midpoint.
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.addUpdateListener(PlayPauseAnimatorUpdateListener(this))
                valueAnimator.addListener(PlayPauseAnimatorEndListener(this))
                valueAnimator.start()
                fragment.pausevideo()
            } else {
                fragment.playPauseButton.visibility = View.VISIBLE
                fragment.playPauseButton.alpha=0f
                fragment.playvideo()
            }
        } else {
            // With no player, this takes the same path as a paused player.
            fragment.playPauseButton.visibility = View.VISIBLE
            fragment.playPauseButton.alpha=0f
            fragment.playvideo()
        }
    }
}
