/*
 * Cancel handler for the export dialog; it does nothing, so the dialog just closes.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.content.DialogInterface

object ExportVideoNegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, `in`: Int) {
    }
}
