/*
 * Fills the single image field of a MediaChatAdapter row holder from its row view and clears it on
 * unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MediaChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MediaChatAdapter.MyViewHolder target;

  public MediaChatAdapter$MyViewHolder_ViewBinding(MediaChatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Finds the view with id image_tag; a missing view or one that is not an ImageView makes the
    // lookup fail.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaChatAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
