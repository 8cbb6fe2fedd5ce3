/*
 * A RelativeLayout subclass that only forwards the inflation constructor, so its children follow
 * ordinary relative-layout rules with no added behaviour.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The poll sticker (rootpoll) laid over the video; MasterProcessorFragment.savePollData draws it
 * into the video.
 */
public class StickerRelativeView extends RelativeLayout {

    public StickerRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
