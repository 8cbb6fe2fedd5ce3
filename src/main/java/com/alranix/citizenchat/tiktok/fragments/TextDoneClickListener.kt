/*
 * Turns the typed text into a StickerTextView that copies the edit field's text, typeface and
 * color. The view is added to the root layout and handed to both the color and font adapters, so
 * later picks in those adapters restyle this view. The new view is stored in tvSticker for the
 * save and cancel listeners to use. The edit field, background and done button are then hidden and
 * the save button is shown.
 */
package com.alranix.citizenchat.tiktok.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import com.alranix.citizenchat.tiktok.utils.StickerTextView
import com.tiktok.adapter.ColorAdapter
import com.tiktok.adapter.FontAdapter

import kotlin.jvm.internal.Ref

internal class TextDoneClickListener(val listener: AddTextUIClickListener, val tvSticker: Ref.ObjectRef<Any?>, val editText: EditText, val colorItemAdapter: Ref.ObjectRef<Any?>, val fontAdapter: Ref.ObjectRef<Any?>, val drageditviewbackground: RelativeLayout?, val inputMethodManager: InputMethodManager?, val saveButton: Ref.ObjectRef<Any?>, val doneBtn: Ref.ObjectRef<Any?>) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Each click makes a new view and replaces the holder's value.
        tvSticker.element = StickerTextView(listener.activity)
        // A trailing newline is added only when the text has none at all: "hi" becomes "hi\n", but
        // "a\nb" is kept as it is.
        if (editText.text.toString().contains("\n")){
            (tvSticker.element as StickerTextView?)?.text = editText.text.toString()
        }else{
            (tvSticker.element as StickerTextView?)?.text = editText.text.toString() + "\n"
        }

        (tvSticker.element as StickerTextView?)?.settypeface(editText.typeface)
        (tvSticker.element as StickerTextView?)?.settextColor(editText.currentTextColor)
        // The view is attached before the adapters get it. Both adapter holders must already
        // contain a ColorAdapter and a FontAdapter, or the casts throw.
        listener.rootLayout.addView(tvSticker.element as StickerTextView?)
        (colorItemAdapter.element as ColorAdapter).setstickerText(tvSticker.element as StickerTextView)
        (fontAdapter.element as FontAdapter).setstickerText(tvSticker.element as StickerTextView)

        if (drageditviewbackground != null) {
            // INVISIBLE keeps this background's space in the layout, while the fragment's own
            // dragged background below is set to GONE.
            drageditviewbackground!!.visibility = View.INVISIBLE
        }
        editText.visibility = View.INVISIBLE
        // If the input method manager is null, the keyboard is left as it is.
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
        (saveButton.element as ImageView).visibility = View.VISIBLE
        (doneBtn.element as Button).visibility = View.GONE
        if(listener.masterProcessorFragment.dragedItViewbackground!=null){
            listener.masterProcessorFragment.dragedItViewbackground!!.visibility = View.GONE
        }

    }
}
