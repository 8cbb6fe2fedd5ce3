/*
 * Runs off the UI thread to grow one speed-effect bar. Every 30 ms it queues a
 * SlomoProcessStartUiRunnable on the UI thread and advances the fragment's shared time_local and
 * newColor by 8 pixels. It stops when breakColorThread is set. It then turns the start and end
 * offsets into seconds and appends a LayoutSeekListPOJO to arrayListSpeelLayout on the main
 * thread, where the UI runnable also changes that list.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO
import kotlin.jvm.internal.Ref

internal class SlomoProcessStartRunnable(
    val owner: MasterProcessorFragment,
    val timeLocalInit: Int,
    val effectsRecyclerView: RecyclerView,
    val linearLayoutColor: LinearLayout,
    val typeOfEffect: String,
    val relativeLayoutColor: RelativeLayout,
    val layoutLocal: RelativeLayout.LayoutParams,
    val maxScroll: Ref.IntRef,
    val scrollViewEffects: HorizontalScrollView
) : Runnable {
    override fun run() {
        // Grow the speed-effect bar until the fragment signals a stop, then record the covered range
        while (!owner.breakColorThread) {
            SystemClock.sleep(30)
            // When the fragment has no activity no UI update is queued, but the counters still
            // advance.
            owner.activity?.runOnUiThread(SlomoProcessStartUiRunnable(this))
            owner.time_local += 8
            owner.newColor += 8
        }
        // The offset divided by the strip width, times the media length, gives seconds; for
        // example 540 on a width of 1080 with a 20-second clip gives 10.0.
        val startForArray = timeLocalInit.toFloat() /effectsRecyclerView.width * MasterProcessorFragment.mediaLengthInSeconds
        val endForArray = owner.time_local.toFloat() / effectsRecyclerView.width * MasterProcessorFragment.mediaLengthInSeconds
        // Read now so the posted lambda records the values from when the loop stopped, not from
        // when it runs.
        val newColorEnd = owner.newColor
        val timeLocalEnd = owner.time_local
        Handler(Looper.getMainLooper()).post {
            owner.arrayListSpeelLayout.add(LayoutSeekListPOJO(
                linearLayoutColor,
                typeOfEffect,
                startForArray,
                endForArray,
                newColorEnd,
                timeLocalInit,
                timeLocalEnd
            ))
            Log.d("checkbreak","true"+owner.arrayListSpeelLayout.size)
        }
    }
}
