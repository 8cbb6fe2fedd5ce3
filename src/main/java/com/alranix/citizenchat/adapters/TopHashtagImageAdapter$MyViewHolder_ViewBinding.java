/*
 * Wires the thumbnail, its card frame and the play button of one story tile into the holder's
 * fields, and nulls them on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TopHashtagImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopHashtagImageAdapter.MyViewHolder target;

  @UiThread
  public TopHashtagImageAdapter$MyViewHolder_ViewBinding(TopHashtagImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the tile or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopHashtagImageAdapter.MyViewHolder target = this.target;
    // Target is cleared before the fields, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageFrame = null;
    target.playBtn = null;
  }
}
