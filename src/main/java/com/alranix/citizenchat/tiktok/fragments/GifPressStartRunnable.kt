/*
 * Background loop that grows a colored strip. Every 30 ms it posts a GifPressStartUiRunnable and
 * moves time_local and newColor forward by 8 px, until breakColorThread is set. It then records
 * the covered range, in seconds, as one LayoutSeekListPOJO.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.os.SystemClock
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO
import kotlin.jvm.internal.Ref

class GifPressStartRunnable(
    val fragment: MasterProcessorFragment,
    val timelocalinit: Int,
    val effectsRecyclerView: RecyclerView,
    val linearLayoutColor: LinearLayout,
    val relativeLayoutColor: RelativeLayout,
    val layoutLocal: RelativeLayout.LayoutParams,
    val maxScroll: Ref.IntRef,
    val scrollViewEffects: HorizontalScrollView
) : Runnable {

    override fun run() {
        while (!fragment.breakColorThread) {
            SystemClock.sleep(30)
            fragment.activity?.runOnUiThread(GifPressStartUiRunnable(this))
            // 8 px every 30 ms is roughly 267 px per second.
            fragment.time_local += 8
            fragment.newColor += 8
        }
        // Pixels become seconds here: timelocalinit 200, a list 1000 px wide and a 30 s clip give
        // 200 / 1000 × 30 = 6.0 s.
        val startfloat =
            (timelocalinit.toFloat() / effectsRecyclerView.width) * MasterProcessorFragment.mediaLengthInSeconds
        val endfloat = (fragment.time_local.toFloat() / effectsRecyclerView.width) * MasterProcessorFragment.mediaLengthInSeconds
        val seekEntry =
            LayoutSeekListPOJO(
                linearLayoutColor,
                fragment.selectedfilename,
                startfloat,
                endfloat,
                fragment.newColor,
                timelocalinit,
                fragment.time_local
            )
        // If the activity is gone, the entry is added directly from this background thread.
        fragment.activity?.runOnUiThread { fragment.arrayListLinearLayout.add(seekEntry) }
            ?: fragment.arrayListLinearLayout.add(seekEntry)
    }
}
