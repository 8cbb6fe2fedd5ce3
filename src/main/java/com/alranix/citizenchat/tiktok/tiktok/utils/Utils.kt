/*
 * Builds file locations for recorder and editor output, asks the media scanner to index a file,
 * and stamps text onto bitmaps. The three create methods share newFile and differ only in prefix
 * and extension.
 */
package com.alranix.citizenchat.tiktok.tiktok.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Output files of the recorder and editor. Each call names a new file by the time, in the app's
 * own files folder, so a job never overwrites an earlier result.
 */
object Utils {

    fun createVideoFile(context: Context): File {
        return newFile(context, "VID_", ".mp4")
    }

    fun createAudioFile(context: Context): File {
        return newFile(context, "AUD_", ".m4a")
    }

    fun createImageFile(context: Context): File {
        return newFile(context, "IMG_", ".png")
    }

    private fun newFile(context: Context, prefix: String, suffix: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so files then fall
        // back to internal storage.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        dir.mkdirs()
        // Millisecond precision, with Locale.US so the digits stay ASCII under any device locale.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        // Only a path is returned; the file itself appears when something writes to it.
        return File(dir, prefix + stamp + suffix)
    }

    /**
     * Folder for the muxer's output, ending in "/".
     */
    fun getOutputPath(): String {
        // A folder at the root of shared external storage, unlike newFile's app-specific folder.
        val dir = File(Environment.getExternalStorageDirectory(), "CitizenChat")
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /**
     * Asks the media scanner to list the saved file in the gallery.
     */
    fun refreshGallery(path: String, context: Context) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(File(path))
        context.sendBroadcast(scanIntent)
    }

    /**
     * A mutable copy of the bitmap with the text drawn in white near its bottom-left corner.
     */
    fun drawTextToBitmap(context: Context, bitmap: Bitmap, text: String): Bitmap {
        // Canvas needs a mutable bitmap, so the original stays untouched and the copy is drawn on.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // 14 density-independent pixels: on a density of 3.0 the text size is 42 pixels.
        paint.textSize = 14 * context.resources.displayMetrics.density
        // The baseline sits 20 pixels above the bottom edge, and the text starts 20 pixels from
        // the left.
        canvas.drawText(text, 20f, copy.height - 20f, paint)
        return copy
    }
}
