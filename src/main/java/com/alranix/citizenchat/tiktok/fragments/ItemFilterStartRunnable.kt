package com.alranix.citizenchat.tiktok.fragments

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO
import kotlin.jvm.internal.Ref

/**
 * Background loop for filter segments: every 30 ms posts a UI step and advances time_local and
 * newColor by 8 px until breakColorThread is set.
 *
 * Runs off the UI thread and hands every view change to ItemFilterStartUiRunnable, posted to the
 * activity.
 */
class ItemFilterStartRunnable(
    val fragment: MasterProcessorFragment,
    val timelocalinit: Int,
    val effectsRecyclerView: RecyclerView,
    val linearLayoutColor: LinearLayout,
    val relativeLayoutColor: RelativeLayout,
    val layoutLocal: RelativeLayout.LayoutParams,
    val maxScroll: Ref.IntRef,
    val scrollViewEffects: HorizontalScrollView
) : Runnable {

    // The run loop below names the fragment and the start offset owner and timeLocalInit.
    private val owner get() = fragment
    private val timeLocalInit get() = timelocalinit

    override fun run() {
        // Grow the filter bar until the fragment signals a stop, then record the covered range
        while (!owner.breakColorThread) {
            SystemClock.sleep(30)
            // With no activity attached the UI update is skipped, but the counters below still
            // advance.
            owner.activity?.runOnUiThread(ItemFilterStartUiRunnable(this))
            // Both counters grow by 8 px every 30 ms tick, so they stay in step.
            owner.time_local += 8
            owner.newColor += 8
        }
        // Pixel offsets become seconds: 400 px on a 1000 px list for 20 s of media gives 8 s.
        val startForArray = timeLocalInit.toFloat() / effectsRecyclerView.width * MasterProcessorFragment.mediaLengthInSeconds
        val endForArray = owner.time_local.toFloat() / effectsRecyclerView.width * MasterProcessorFragment.mediaLengthInSeconds
        val selectedFileName = owner.selectedfilename
        val newColorEnd = owner.newColor
        val timeLocalEnd = owner.time_local
        Handler(Looper.getMainLooper()).post {
            owner.arrayListLinearLayoutFilter.add(LayoutSeekListPOJO(
                linearLayoutColor,
                selectedFileName,
                startForArray,
                endForArray,
                newColorEnd,
                timeLocalInit,
                timeLocalEnd
            ))
        }
    }
}
