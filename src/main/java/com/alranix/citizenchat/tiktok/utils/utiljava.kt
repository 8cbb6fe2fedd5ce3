/*
 * Provides helpers for a video recording screen: a drag listener that moves a view within its
 * RelativeLayout parent, a shared gesture detector for two player views, default styling for a
 * circular progress bar, and a runtime permission request. The drag listener keeps each gesture's
 * state in the four integer fields. ACTION_DOWN must fill them before ACTION_MOVE reads them, so
 * one instance tracks one drag at a time.
 */
package com.alranix.citizenchat.tiktok.utils

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import com.daasuu.epf.EPlayerView
import com.alranix.citizenchat.tiktok.videorecorder.MovieWrapperView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class utiljava {

    /**
     * Distance between the finger's raw X and the view's left margin at touch-down, so the view
     * keeps the same grab point while it moves.
     */
    private var mXDelta = 0

    private var mYDelta = 0

    /**
     * Parent size is captured at touch-down and reused for clamping on every move.
     */
    private var mRootHeight = 0

    private var mRootWidth = 0


    // Drags the touched view by moving its RelativeLayout margins, clamped to the root bounds.
    var mOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            // Masking with 0xFF drops the pointer index bits, so events from a second finger match
            // neither branch.
            when ((event.action and 0xFF)) {
                MotionEvent.ACTION_DOWN -> {
                    val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                    mXDelta = x - layoutParams.leftMargin
                    mYDelta = y - layoutParams.topMargin
                    val root = view.parent as View
                    mRootWidth = root.width
                    mRootHeight = root.height
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams1 = view.layoutParams as RelativeLayout.LayoutParams
                    // With a root width of 1000, a view width of 200 and x - mXDelta at 900, the
                    // margin becomes min(800, 900) = 800; a negative offset clamps to 0.
                    layoutParams1.leftMargin = Math.max(0, Math.min(mRootWidth - view.width, x - mXDelta))
                    layoutParams1.topMargin = Math.max(0, Math.min(mRootHeight - view.height, y - mYDelta))
                    view.layoutParams = layoutParams1
                }
            }
            // Returning true consumes every event, so the view keeps receiving the move stream.
            return true
        }
    }


    fun checkswipe(imageView: MovieWrapperView, activity: Activity?, ePlayerView: EPlayerView) {

        // Both views feed one detector, so touches on either view share the same gesture state.
        val gdt = GestureDetector(activity, SwipeListener(ePlayerView))

        imageView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return gdt.onTouchEvent(event)
            }
        })

        ePlayerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return gdt.onTouchEvent(event)
            }

        })
    }

    fun initCircularPrgressBar(circularProgressBar: CircularProgressBar) {

        circularProgressBar.progress = 0f
        // A maximum of 100 lets callers pass progress as a percentage.
        circularProgressBar.progressMax = 100f

        circularProgressBar.progressBarColor = Color.BLACK
        circularProgressBar.progressBarColorDirection = CircularProgressBar.GradientDirection.TOP_TO_BOTTOM

        circularProgressBar.backgroundProgressBarColor = Color.WHITE
        circularProgressBar.backgroundProgressBarColorDirection = CircularProgressBar.GradientDirection.TOP_TO_BOTTOM
        circularProgressBar.progressBarWidth = 7f // In DP
        circularProgressBar.backgroundProgressBarWidth = 3f // In DP

        circularProgressBar.roundBorder = true
        circularProgressBar.startAngle = 180f
        circularProgressBar.progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT
        circularProgressBar.onProgressChangeListener = {

        }
    }

    fun askpermission(activity: Activity) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 101.
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ), 101
        )
    }


}
