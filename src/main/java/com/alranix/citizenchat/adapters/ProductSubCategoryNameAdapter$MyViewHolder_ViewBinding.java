/*
 * Wires the name text and selection button of a ProductSubCategoryNameAdapter row into its
 * holder's fields. Each view is found by id in the inflated row and cast to the field's type.
 * unbind clears the holder reference before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductSubCategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductSubCategoryNameAdapter.MyViewHolder target;

  @UiThread
  public ProductSubCategoryNameAdapter$MyViewHolder_ViewBinding(
      ProductSubCategoryNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field is named countryName because the row reuses the country layout's country_name id.
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSubCategoryNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
