/*
 * The contract through which VideoEditor reports the progress, results and failures of one editing
 * job back to the screen that started it.
 */
package com.alranix.citizenchat.tiktok.tiktok.interfaces

import java.io.File

/**
 * Results of a VideoEditor job. main() ends in onSuccess, main2() (the GIF overlay) in
 * onSuccessGifAdded; type is the job's type number as text. onFinish follows either result.
 */
interface FFMpegCallback {
    fun onProgress(progress: String)

    fun onSuccess(convertedFile: File, type: String)

    fun onSuccessGifAdded(convertedFile: File, type: String)

    fun onFailure(error: Exception)

    fun onNotAvailable(error: Exception)

    fun onFinish()
}
