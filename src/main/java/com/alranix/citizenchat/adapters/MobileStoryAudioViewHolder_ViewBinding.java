/*
 * Looks up the audio holder's views in its row layout and assigns them to the holder's fields,
 * then sets them back to null on unbind. The required lookups fail with an error naming the field
 * when the id is missing or the view has another type. The optional lookups leave the field null
 * instead.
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

public class MobileStoryAudioViewHolder_ViewBinding implements Unbinder {
  private MobileStoryAudioViewHolder target;

  @UiThread
  public MobileStoryAudioViewHolder_ViewBinding(MobileStoryAudioViewHolder target, View source) {
    this.target = target;

    // media_layout and the visualizer are required, so a layout without either id fails here
    // rather than later.
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    target.circleBarVisualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'circleBarVisualizer'", SquareBarVisualizer.class);
    // The two background images are optional lookups and may be left null by a layout that lacks
    // them.
    target.audioBgImageView = Utils.findOptionalViewAsType(source, R.id.audioBgImage, "field 'audioBgImageView'", ImageView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and the nulling of target together make a second unbind call hit the guard
    // and throw "Bindings already cleared." rather than touching the holder again.
    MobileStoryAudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaLayout = null;
    target.circleBarVisualizer = null;
    target.audioBgImageView = null;
    target.cardBgImage = null;
  }
}
