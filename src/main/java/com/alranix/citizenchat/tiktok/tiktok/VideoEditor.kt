/*
 * Collects the settings of one editing job through chained setters and runs it through EpEditor on
 * the chosen input file when main or main2 is called, writing to outputPath. run checks that a
 * callback, an input and an output path are present. It then forwards EpEditor's progress, success
 * and failure to the FFMpegCallback and follows each result with onFinish. main and main2 differ
 * only in which success method is called.
 */
package com.alranix.citizenchat.tiktok.tiktok

import android.content.Context
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import com.alranix.citizenchat.tiktok.tiktok.interfaces.FFMpegCallback
import java.io.File

/**
 * One editing job on the recorded clips, set up with the builder calls and started by main() (or
 * main2() for the GIF overlay). The type numbers the screens use:
 * 5 speed/tempo of one clip, 12 remove the sound, 13 take out the sound, 14 duet of two clips,
 * 15 one frame as an image, 16 lower the volume, 19 join several clips, 24 GIF overlay on a clip.
 * The encoding itself is done by EpEditor; the result is reported to the callback.
 */
class VideoEditor private constructor(private val context: Context) {

    companion object {
        /**
         * Gives a new editor per call, so settings from one job never carry into the next.
         */
        fun with(context: Context): VideoEditor {
            return VideoEditor(context)
        }
    }

    /**
     * The job number described above; run also reads it to choose the input and to label the
     * results.
     */
    private var type: Int = 0
    private var videoFile: File? = null
    private var videoFileTwo: File? = null
    /**
     * run reads this list only for type 19, taking its first entry.
     */
    private var videoFiles: List<File> = ArrayList()
    /**
     * Must be set; an empty path fails the job in run.
     */
    private var outputPath: String = ""
    private var callback: FFMpegCallback? = null
    private var isHavingAudio = true
    private var playbackSpeed: String = "1.0"
    private var tempo: String = "1.0"
    private var startTime = 0f
    private var endTime = 0f
    private var length = 0f
    private var time = 0
    private var frameNumber = 0
    private var volume: String = ""
    private var screenRatio = 0f
    private var screenWidth = 0
    private var screenHeight = 0

    fun setType(type: Int): VideoEditor {
        this.type = type
        return this
    }

    fun setFile(file: File): VideoEditor {
        this.videoFile = file
        return this
    }

    fun setFileTwo(file: File): VideoEditor {
        this.videoFileTwo = file
        return this
    }

    fun setVideoFiles(files: List<File>): VideoEditor {
        this.videoFiles = files
        return this
    }

    fun setOutputPath(outputPath: String): VideoEditor {
        this.outputPath = outputPath
        return this
    }

    fun setCallback(callback: FFMpegCallback): VideoEditor {
        this.callback = callback
        return this
    }

    fun setIsHavingAudio(isHavingAudio: Boolean): VideoEditor {
        this.isHavingAudio = isHavingAudio
        return this
    }

    /**
     * playbackSpeed is the video's speed factor and tempo the sound's; length is the clip length
     * in seconds.
     */
    fun setSpeedTempo(playbackSpeed: String, tempo: String, startTime: Float, endTime: Float, length: Float): VideoEditor {
        this.playbackSpeed = playbackSpeed
        this.tempo = tempo
        this.startTime = startTime
        this.endTime = endTime
        this.length = length
        return this
    }

    /**
     * How long the GIF stays on the clip, in seconds.
     */
    fun setTime(time: Int): VideoEditor {
        this.time = time
        return this
    }

    fun setFrameNumber(frameNumber: Int): VideoEditor {
        this.frameNumber = frameNumber
        return this
    }

    /**
     * A level such as "-15dB".
     */
    fun setVolume(volume: String): VideoEditor {
        this.volume = volume
        return this
    }

    fun setScreenRatio(screenRatio: Float): VideoEditor {
        this.screenRatio = screenRatio
        return this
    }

    fun setScreenWidth(screenWidth: Int): VideoEditor {
        this.screenWidth = screenWidth
        return this
    }

    fun setScreenHeight(screenHeight: Int): VideoEditor {
        this.screenHeight = screenHeight
        return this
    }

    fun main() {
        run(false)
    }

    /**
     * The GIF overlay job (type 24); its result comes back through onSuccessGifAdded.
     */
    fun main2() {
        run(true)
    }

    private fun run(gifAdded: Boolean) {
        // Without a callback the job does not start and nothing is reported.
        val callback = this.callback ?: return
        // A join takes its clips from setVideoFiles; every other job works on setFile.
        val input: File? = if (type == 19) videoFiles.firstOrNull() else videoFile
        // A missing input or an empty output path is reported as a failure, followed by onFinish,
        // instead of starting EpEditor; for example type 19 with an empty list fails here.
        if (input == null || outputPath.isEmpty()) {
            callback.onFailure(IllegalArgumentException("No input file or output path for job type $type"))
            callback.onFinish()
            return
        }
        // EpEditor reports back only through this listener, and the result file handed on is
        // always outputPath.
        EpEditor.exec(EpVideo(input.absolutePath), EpEditor.OutputOption(outputPath), object : OnEditorListener {
            override fun onSuccess() {
                if (gifAdded) {
                    // The type is passed as text, so type 24 arrives as "24".
                    callback.onSuccessGifAdded(File(outputPath), type.toString())
                } else {
                    callback.onSuccess(File(outputPath), type.toString())
                }
                callback.onFinish()
            }

            override fun onFailure() {
                callback.onFailure(Exception("Video job type $type failed"))
                callback.onFinish()
            }

            override fun onProgress(progress: Float) {
                // The progress value is passed on as the Float's text form, for example "0.5".
                callback.onProgress(progress.toString())
            }
        })
    }
}
