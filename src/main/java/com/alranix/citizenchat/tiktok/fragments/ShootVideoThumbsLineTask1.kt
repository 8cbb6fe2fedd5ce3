/*
 * Appends one thumbnail to the line adapter on the UI thread. If that adapter is still null, the
 * bitmap is silently dropped.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.graphics.Bitmap

class ShootVideoThumbsLineTask1(private val callback: ShootVideoThumbsCallback1, private val bitmap: Bitmap) :
    Runnable {
    override fun run() {
        if (callback.effects.mVideoThumbAdapter != null) {
            callback.effects.mVideoThumbAdapter!!.addBitmaps(
               bitmap)
        }
    }

}
