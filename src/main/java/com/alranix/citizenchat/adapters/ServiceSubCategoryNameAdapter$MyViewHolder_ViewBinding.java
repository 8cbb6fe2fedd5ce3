/*
 * Attaches the two row widgets of ServiceSubCategoryNameAdapter.MyViewHolder to the inflated row
 * view. The constructor runs when the holder calls ButterKnife.bind; it finds each view by id and
 * type and stores it on the holder. unbind later drops the holder and nulls both fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ServiceSubCategoryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceSubCategoryNameAdapter.MyViewHolder target;

  public ServiceSubCategoryNameAdapter$MyViewHolder_ViewBinding(
      ServiceSubCategoryNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ServiceSubCategoryNameAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
