/*
 * Forwards the click to the ImageButton held in cancel_button via performClick; that ref's element
 * must be non-null.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.widget.ImageButton

import kotlin.jvm.internal.Ref

class AddVoiceRecordCancelClickListener(
    private val cancel_button: Ref.ObjectRef<ImageButton?>
) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        cancel_button!!.element!!.performClick()
    }
}
