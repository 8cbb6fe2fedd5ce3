/*
 * Carries out the export once the user confirms. With watermarking on, it hands off to the
 * fragment's applywatermark. Otherwise it copies the master video to a new save file, shows a
 * success toast, has the gallery rescan the file, reveals tvSave and calls postVideo.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import com.alranix.citizenchat.R
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils
import com.alranix.citizenchat.tiktok.utils.CommonMethods
import java.io.File

class ExportVideoPositiveClickListener(private val outer: ExportVideoClickListener) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // A null master file turns the confirmation into a no-op.
        if (MasterProcessorFragment.masterVideoFile != null) {
            if (outer.fragment.waterMarkEnable) {
                outer.fragment.applywatermark()
            } else {
                val videofile: File = outer.fragment.createSaveVideoFile()
                CommonMethods.copyFile(MasterProcessorFragment.masterVideoFile, videofile)
                Toast.makeText(
                    outer.fragment.context,
                    R.string.successfully_saved,
                    Toast.LENGTH_SHORT
                )
                    .show()
                // This comes after the copy so that the gallery scans the finished file.
                Utils.refreshGallery(videofile.absolutePath, outer.fragment.context!!)
                outer.fragment.tvSave!!.visibility = View.VISIBLE
                outer.fragment.postVideo()
            }
        }
    }
}
