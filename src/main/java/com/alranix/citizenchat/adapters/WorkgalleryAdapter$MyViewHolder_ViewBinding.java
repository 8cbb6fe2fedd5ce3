/*
 * Assigns a gallery tile's image and its CardView frame to a WorkgalleryAdapter.MyViewHolder and
 * nulls both in unbind, which can run only once before it throws.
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

public class WorkgalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkgalleryAdapter.MyViewHolder target;

  @UiThread
  public WorkgalleryAdapter$MyViewHolder_ViewBinding(WorkgalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The image field maps to image_tag and imageFrame to frameImage; a missing id or a wrong view
    // class throws with the field name.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkgalleryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call meets the guard above.
    this.target = null;

    target.image = null;
    target.imageFrame = null;
  }
}
