/*
 * Slides the top buttons apart as one animation runs. Each frame moves cancel left and moves save
 * and done right by the same distance.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

class TopButtonAnimatorListener(private val cancelButton : ImageButton, private val saveButton : ImageView, private val donebutton : Button?) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values or this cast throws; at 40f, cancel sits at -40.
        val xManipulate: Float = animator.animatedValue as Float
        cancelButton.translationX = xManipulate * -1
        saveButton.translationX = xManipulate
        donebutton?.translationX = xManipulate

    }

}
