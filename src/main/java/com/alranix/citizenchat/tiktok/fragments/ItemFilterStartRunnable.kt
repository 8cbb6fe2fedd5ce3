package com.alranix.citizenchat.tiktok.fragments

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

    override fun run() {
        while (!fragment.breakColorThread) {
            SystemClock.sleep(30)
            fragment.lifecycleActivity?.runOnUiThread(ItemFilterStartUiRunnable(this))

            fragment.time_local += 8
            fragment.newColor += 8
        }


        // Second bounds stay 0.0f here; only the pixel bounds timelocalinit and time_local are
        // recorded.
        fragment.arrayListLinearLayoutFilter.add((LayoutSeekListPOJO(linearLayoutColor, fragment.selectedfilename, 0.0f, 0.0f, fragment.newColor, timelocalinit, fragment.time_local)))
    }
}
