/*
 * Butter Knife view binding for the text holder. All three fields are optional, so a layout
 * missing any of the ids leaves that field null instead of throwing. unbind nulls them once and
 * throws if called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;

public class MobileOthersStoryTextViewHolder_ViewBinding implements Unbinder {
    private MobileOthersStoryTextViewHolder target;

    @UiThread
    public MobileOthersStoryTextViewHolder_ViewBinding(MobileOthersStoryTextViewHolder target, View source) {
        this.target = target;

        // The lookup casts to NoScrollTextView, so the occTxt view in the layout must be of that
        // class.
        target.occTxt = Utils.findOptionalViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
        target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
        target.textBgImageView = Utils.findOptionalViewAsType(source, R.id.textBgImage, "field 'textBgImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOthersStoryTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.occTxt = null;
        target.cardBgImage = null;
        target.textBgImageView = null;
    }
}
