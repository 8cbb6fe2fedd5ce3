/*
 * Fills the two view fields of AddProductServiceNameAdapter.MyViewHolder from a row view by id,
 * stopping with an error that names the field when a view is missing or has the wrong type. unbind
 * nulls both fields and throws if called a second time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AddProductServiceNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddProductServiceNameAdapter.MyViewHolder target;

  public AddProductServiceNameAdapter$MyViewHolder_ViewBinding(
      AddProductServiceNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddProductServiceNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
