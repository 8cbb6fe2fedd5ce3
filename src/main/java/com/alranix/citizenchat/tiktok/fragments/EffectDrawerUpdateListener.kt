/*
 * Sets the drawer's translationY to the animator's current value on every frame. The animator must
 * therefore produce floats, as one made with ofFloat does. An int animator throws
 * ClassCastException at the first frame.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Each frame moves the effects drawer by the animated value, which must be a Float.
 */
class EffectDrawerUpdateListener(private val drawerLayout: ConstraintLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        drawerLayout.translationY = animator.animatedValue as Float
    }
}
