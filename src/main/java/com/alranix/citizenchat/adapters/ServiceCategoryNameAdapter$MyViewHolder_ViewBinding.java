/*
 * Binds the name text and check button of one service-category row into its holder and later
 * releases them. The name field and its ID carry country names because the category list inflates
 * the country row layout.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ServiceCategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceCategoryNameAdapter.MyViewHolder target;

  public ServiceCategoryNameAdapter$MyViewHolder_ViewBinding(
      ServiceCategoryNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ServiceCategoryNameAdapter.MyViewHolder target = this.target;
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
