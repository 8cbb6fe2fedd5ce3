/*
 * Wires the three views of one gallery row into an EditWorkgalleryAdapter.MyViewHolder and clears
 * them again later; the constructor fills the holder's fields from the inflated row, and unbind
 * may be called at most once after that.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditWorkgalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditWorkgalleryAdapter.MyViewHolder target;

  public EditWorkgalleryAdapter$MyViewHolder_ViewBinding(EditWorkgalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted string names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
    target.deleteImgbtn = Utils.findRequiredViewAsType(source, R.id.deleteImgbtn, "field 'deleteImgbtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditWorkgalleryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageFrame = null;
    target.deleteImgbtn = null;
  }
}
