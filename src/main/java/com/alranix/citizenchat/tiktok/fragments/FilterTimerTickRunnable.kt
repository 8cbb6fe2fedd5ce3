/*
 * Runs one UI-thread tick of filter playback. Every layout in arrayListLinearLayout whose
 * prevStart..prevEnd range, bounds included, contains time_local has its name passed to
 * displaythisanimationFilter in list order; "0" is passed when no range matches. The strip then
 * scrolls to time_local unless breakloop is set.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.util.Log

class FilterTimerTickRunnable(private val loop: FilterPlaybackLoopRunnable) : Runnable {

    override fun run() {
        var filterfound = 0
        for (model in loop.clickListener.filterUi.masterProcessorFragment.arrayListLinearLayout
        ) {
            Log.d(
                "timertime",
                loop.clickListener.filterUi.owner.time_local.toString()
            )
            if (model.prevStart <= loop.clickListener.filterUi.owner.time_local && model.prevEnd >= loop.clickListener.filterUi.owner.time_local) {
                loop.clickListener.filterUi.masterProcessorFragment
                    .displaythisanimationFilter(model.name)
                filterfound = 1
            }
        }
        if (filterfound == 0) {
            loop.clickListener.filterUi.masterProcessorFragment
                .displaythisanimationFilter("0")
        }
        // breakloop is checked again because it can be set after the loop thread posted this tick;
        // scrolling then would move the strip after a pause.
        if (!MasterProcessorEffects.breakloop) {
            loop.clickListener.filterUi.owner.scrollvieweffects
                .scrollTo(
                    loop.clickListener.filterUi.owner.time_local,
                    0
                )
        }
    }
}
