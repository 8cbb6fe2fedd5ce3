/*
 * Butter Knife view binding for the audio holder: the constructor assigns the holder's view fields
 * from the item view, and unbind clears them again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chibde.visualizer.SquareBarVisualizer;
import com.alranix.citizenchat.R;

public class MobileOthersStoryAudioViewHolder_ViewBinding implements Unbinder {
    private MobileOthersStoryAudioViewHolder target;

    @UiThread
    public MobileOthersStoryAudioViewHolder_ViewBinding(MobileOthersStoryAudioViewHolder target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type; the optional
        // lookups below just leave the field null.
        target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
        target.circleBarVisualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'circleBarVisualizer'", SquareBarVisualizer.class);
        target.audioBgImageView = Utils.findOptionalViewAsType(source, R.id.audioBgImage, "field 'audioBgImageView'", ImageView.class);
        target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileOthersStoryAudioViewHolder target = this.target;
        // Unbind works once per binding; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaLayout = null;
        target.circleBarVisualizer = null;
        target.audioBgImageView = null;
        target.cardBgImage = null;
    }
}
