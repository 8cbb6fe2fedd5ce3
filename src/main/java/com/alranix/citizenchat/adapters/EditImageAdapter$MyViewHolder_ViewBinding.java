/*
 * Connects an edit-image holder's picture, card frame and delete button fields to the views in its
 * item layout, and clears all three on unbind. The holder's own constructor reads the frame's
 * background just after this binding, so the lookups must succeed first.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditImageAdapter.MyViewHolder target;

  public EditImageAdapter$MyViewHolder_ViewBinding(EditImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", CardView.class);
    // The lookup finds the view by id and casts it to ImageView; a missing view is reported under
    // this field name.
    target.deleteImgbtn = Utils.findRequiredViewAsType(source, R.id.deleteImgbtn, "field 'deleteImgbtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditImageAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageFrame = null;
    target.deleteImgbtn = null;
  }
}
