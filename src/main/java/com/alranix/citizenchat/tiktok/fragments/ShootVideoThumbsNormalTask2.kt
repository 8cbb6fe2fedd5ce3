/*
 * On the UI thread it appends one thumbnail to the normal adapter, which must already be set.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.graphics.Bitmap

class ShootVideoThumbsNormalTask2(private val callback: ShootVideoThumbsCallback2, private val bitmap: Bitmap) :
    Runnable {
    override fun run() {
        callback.effects.mVideoThumbAdapterNormal!!.addBitmaps(
            bitmap)
    }

}
