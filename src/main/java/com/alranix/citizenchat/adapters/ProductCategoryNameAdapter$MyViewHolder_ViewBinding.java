/*
 * Connects a category row holder to its name text and its check button: the constructor finds both
 * by id in the row view, and unbind sets them to null. The target is cleared on the first unbind,
 * so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductCategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryNameAdapter.MyViewHolder target;

  public ProductCategoryNameAdapter$MyViewHolder_ViewBinding(
      ProductCategoryNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view found is not of the stated class.
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ProductCategoryNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
