/*
 * Binds the country-name text and the selection button of a multi-select country row holder to
 * their views by id, and clears both references on unbind. A second unbind on the same binding
 * throws, because the stored holder is already null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CountryMultiselectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryMultiselectAdapter.MyViewHolder target;

  public CountryMultiselectAdapter$MyViewHolder_ViewBinding(CountryMultiselectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row with these widget types, or the lookup fails and names the
    // field.
    target.countriesName = Utils.findRequiredViewAsType(source, R.id.countries_name, "field 'countriesName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CountryMultiselectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countriesName = null;
    target.selectedButton = null;
  }
}
