/*
 * Fills the two view fields of SubCategoryNameAdapter.MyViewHolder from an item view and clears
 * them on unbind. Both lookups are required, so binding throws if a layout lacks category_name or
 * selected_btn, or holds another view class at either ID. unbind runs once; a second call throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SubCategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubCategoryNameAdapter.MyViewHolder target;

  public SubCategoryNameAdapter$MyViewHolder_ViewBinding(SubCategoryNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SubCategoryNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.selectedButton = null;
  }
}
