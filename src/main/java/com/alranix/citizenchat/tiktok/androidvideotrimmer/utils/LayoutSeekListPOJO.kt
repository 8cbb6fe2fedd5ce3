/*
 * Pairs a LinearLayout with a mutable name, float start and end, width and integer previous start
 * and end.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.utils

import android.widget.LinearLayout

data class LayoutSeekListPOJO(
    val linearLayout: LinearLayout,
    var name: String,
    var start: Float,
    var end: Float,
    var width: Int,
    var prevStart: Int,
    var prevEnd: Int
)
