/*
 * A plain View subclass with only the inflation constructor, so it draws and handles touches
 * exactly as View does.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The seek bar that OnRangeSeekBarChangeListener reports for.
 */
public class CustomRangeSeekBar extends View {

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
