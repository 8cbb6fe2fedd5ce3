/*
 * Gives items the width of the delivered frames instead of the fixed thumb width.
 */
package com.alranix.citizenchat.tiktok.androidvideotrimmer.features.trim;

import android.content.Context;

/**
 * The timeline strip of the effects, filter and speed panels: the frames share the strip width,
 * so the whole video fits in one line.
 */
public class VideoTrimmerAdapterLine extends VideoTrimmerAdapter {

    public VideoTrimmerAdapterLine(Context context) {
        super(context);
    }

    @Override
    protected int thumbWidth() {
        // Uses the first frame's width, since all frames of one run share a size. Before any frame
        // arrives, the default width applies.
        return mBitmaps.isEmpty() ? VideoTrimmerUtil.THUMB_WIDTH : mBitmaps.get(0).getWidth();
    }
}
