/*
 * Binds the two image views of the add-new grid tile into SGridAddNewViewHolder and nulls them on
 * unbind. Both lookups are required and throw if an id is missing or holds another view type.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SGridAddNewViewHolder_ViewBinding implements Unbinder {
  private SGridAddNewViewHolder target;

  @UiThread
  public SGridAddNewViewHolder_ViewBinding(SGridAddNewViewHolder target, View source) {
    this.target = target;

    target.momentImage = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'momentImage'", ImageView.class);
    target.imgMyposts = Utils.findRequiredViewAsType(source, R.id.img_mypost, "field 'imgMyposts'", ImageView.class);
  }

  @Override
  public void unbind() {
    SGridAddNewViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentImage = null;
    target.imgMyposts = null;
  }
}
