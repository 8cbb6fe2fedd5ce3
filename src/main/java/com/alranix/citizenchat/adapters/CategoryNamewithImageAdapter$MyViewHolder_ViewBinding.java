/*
 * Connects a CategoryNamewithImageAdapter.MyViewHolder to its item view. It finds the name text,
 * thumbnail image and selection button by id and stores them in the holder's fields; unbind nulls
 * the same three fields and drops the holder reference.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CategoryNamewithImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryNamewithImageAdapter.MyViewHolder target;

  @UiThread
  public CategoryNamewithImageAdapter$MyViewHolder_ViewBinding(
      CategoryNamewithImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found in the view.
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.selected_btn = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selected_btn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNamewithImageAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any further unbind call throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_name = null;
    target.thumbnail = null;
    target.selected_btn = null;
  }
}
