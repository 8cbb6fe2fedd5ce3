/*
 * Connects a gallery holder's image and frame fields to the matching views in its item layout, and
 * clears those fields again on unbind. The constructor has to run before the holder's fields are
 * used.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditCompanyAboutgalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditCompanyAboutgalleryAdapter.MyViewHolder target;

  public EditCompanyAboutgalleryAdapter$MyViewHolder_ViewBinding(
      EditCompanyAboutgalleryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the failure if the view is missing.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'image'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'imageFrame'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EditCompanyAboutgalleryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageFrame = null;
  }
}
