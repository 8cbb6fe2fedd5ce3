/*
 * Drives the recording panel's slide. Each animation frame makes the sticker layout visible if it
 * is gone, then moves drawer_layout by the animator's current value as translationY.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Ref

class AddVoiceRecordUIAnimatorListener(
    private val linearLayoutsticker: Ref.ObjectRef<LinearLayout>,
    private val drawer_layout: Ref.ObjectRef<ConstraintLayout>
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p0: ValueAnimator) {
        if ((linearLayoutsticker!!.element!!.visibility == View.GONE)) {
            linearLayoutsticker!!.element!!.visibility = View.VISIBLE
        }
        // The animator must produce Float values, or this cast throws.
        val height: Float = p0!!.animatedValue as Float
        drawer_layout!!.element!!.translationY = height
    }
}
