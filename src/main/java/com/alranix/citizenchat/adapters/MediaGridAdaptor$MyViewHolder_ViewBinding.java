/*
 * Fills the image and play button fields of a MediaGridAdaptor row holder from its row view, and
 * clears both on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MediaGridAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private MediaGridAdaptor.MyViewHolder target;

  public MediaGridAdaptor$MyViewHolder_ViewBinding(MediaGridAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a row without an ImageView with id imageView makes it fail.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
    // Optional lookup: rows without a play_btn view leave playBtn null instead of failing.
    target.playBtn = Utils.findOptionalViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MediaGridAdaptor.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.playBtn = null;
  }
}
