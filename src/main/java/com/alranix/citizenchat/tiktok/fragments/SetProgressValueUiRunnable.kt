/*
 * Copies the shared counter's value, as read when this runs, into the owner's progress bar.
 */
package com.alranix.citizenchat.tiktok.fragments

internal class SetProgressValueUiRunnable(val runnable: SetProgressValueRunnable) : Runnable {
    override fun run() {
        runnable.owner.progressBar.progress = runnable.progressStatus.element
    }
}
