/*
 * Moves the speed drawer each frame by setting its translationY to the animated value. The drawer
 * is read from a shared Ref box, so it may be set after construction.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.animation.ValueAnimator
import android.widget.LinearLayout

import kotlin.jvm.internal.Ref

/**
 * Each frame moves the speed drawer by the animated value, which must be a Float.
 */
class SpeedUiAnimatorUpdateListener(private val bottomDrawer: Ref.ObjectRef<LinearLayout>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        bottomDrawer.element!!.translationY = animator.animatedValue as Float
    }
}
