/*
 * Butter Knife view binding for the image holder: the constructor assigns mediaLayout,
 * carouselView and cardBgImage from the item view, and unbind sets them back to null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.synnapps.carouselview.CarouselView;

public class MobileOthersStoryImageViewHolder_ViewBinding implements Unbinder {
    private MobileOthersStoryImageViewHolder target;

    @UiThread
    public MobileOthersStoryImageViewHolder_ViewBinding(MobileOthersStoryImageViewHolder target, View source) {
        this.target = target;

        // mediaLayout is required and throws if its id is missing; the carousel and card
        // background are optional and may stay null.
        target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
        target.carouselView = Utils.findOptionalViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
        target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOthersStoryImageViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaLayout = null;
        target.carouselView = null;
        target.cardBgImage = null;
    }
}
