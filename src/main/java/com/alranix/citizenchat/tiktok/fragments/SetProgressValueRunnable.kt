/*
 * Adds one to a shared progress counter every 100 ms on its own thread until it reaches 100,
 * posting a UI update through the owner's handler after each step.
 */
package com.alranix.citizenchat.tiktok.fragments

import kotlin.jvm.internal.Ref

internal class SetProgressValueRunnable(
    val owner: MasterProcessorFragment,
    val progressStatus: Ref.IntRef
) : Runnable {
    override fun run() {
        // Starting from 0 this takes 100 steps, about ten seconds.
        while (progressStatus.element < 100) {
            progressStatus.element += 1
            owner.handler!!.post(SetProgressValueUiRunnable(this))
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
