/*
 * Empties scrollTo. View.scrollBy also works through scrollTo, so every request to move the text
 * is dropped, whether it comes from the movement method or any other caller. The three
 * constructors only forward, so the view can be inflated from XML with or without a style.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text never scrolls inside it. With LinkMovementMethod set (for the clickable
 * hashtags and links) and the text cut to a few lines, a plain TextView would scroll its hidden
 * lines into view on touch; here the first lines stay put.
 */
public class NoScrollTextView extends AppCompatTextView {

    public NoScrollTextView(Context context) {
        super(context);
    }

    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void scrollTo(int x, int y) {
        // never scrolls
    }
}
