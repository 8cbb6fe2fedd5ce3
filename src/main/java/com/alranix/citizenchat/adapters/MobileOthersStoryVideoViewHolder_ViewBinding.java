/*
 * Butter Knife view binding for the video holder. Both fields are required, so inflating a layout
 * without thumbnail_img or cardBgImage throws when the holder is created. unbind nulls both once
 * and throws if called again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MobileOthersStoryVideoViewHolder_ViewBinding implements Unbinder {
    private MobileOthersStoryVideoViewHolder target;

    @UiThread
    public MobileOthersStoryVideoViewHolder_ViewBinding(MobileOthersStoryVideoViewHolder target, View source) {
        this.target = target;

        target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_img, "field 'thumbnailImage'", ImageView.class);
        target.cardBgImage = Utils.findRequiredViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOthersStoryVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailImage = null;
        target.cardBgImage = null;
    }
}
