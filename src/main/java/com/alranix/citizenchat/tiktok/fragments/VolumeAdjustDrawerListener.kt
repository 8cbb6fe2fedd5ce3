/*
 * Animates the volume drawer vertically, using each frame's Float value as its Y translation.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Ref

class VolumeAdjustDrawerListener(private val linearLayoutsticker: Ref.ObjectRef<LinearLayout>, private val drawerLayout: Ref.ObjectRef<ConstraintLayout>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Every frame first makes the sticker panel visible if it is gone, so the drawer moves
        // only while its panel shows.
        if (linearLayoutsticker.element.visibility == View.GONE) {
            linearLayoutsticker.element.visibility = View.VISIBLE
        }
        val slideX: Float = animator.animatedValue as Float
        drawerLayout.element.translationY = slideX
    }
}
