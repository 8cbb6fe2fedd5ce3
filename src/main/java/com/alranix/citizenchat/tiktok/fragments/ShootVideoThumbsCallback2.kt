/*
 * Works the same way as ShootVideoThumbsCallback1 but is paired with the numbered-2 tasks. Each
 * non-null bitmap goes to the UI thread at once, and to the line adapter unless
 * effects.fromSticker is true.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.graphics.Bitmap

import iknow.android.utils.callback.SingleCallback
import iknow.android.utils.thread.UiThreadExecutor

class ShootVideoThumbsCallback2(val effects: MasterProcessorEffects) :
    SingleCallback<Bitmap?, Int?> {
    override fun onSingleCallback(bitmap: Bitmap?, position: Int?) {
        // Position is ignored, and a null bitmap adds nothing.
        if (bitmap != null) {
            if (!effects.fromSticker) {
                UiThreadExecutor.runTask("", ShootVideoThumbsLineTask2(this, bitmap), 0L)

            } else {
                UiThreadExecutor.runTask("", ShootVideoThumbsNormalTask2(this, bitmap), 0L)
            }
        }
    }

}
