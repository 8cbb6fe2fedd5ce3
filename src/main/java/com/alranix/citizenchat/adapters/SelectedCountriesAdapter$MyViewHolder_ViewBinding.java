/*
 * Links SelectedCountriesAdapter.MyViewHolder's country-name text and remove button to their
 * layout views, both as required lookups that throw when missing or of the wrong type. unbind
 * clears both fields and throws if the binding was already cleared.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SelectedCountriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectedCountriesAdapter.MyViewHolder target;

  public SelectedCountriesAdapter$MyViewHolder_ViewBinding(SelectedCountriesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.countriesName = Utils.findRequiredViewAsType(source, R.id.countries_name, "field 'countriesName'", TextView.class);
    // The selected_btn id must be an ImageButton in this layout.
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SelectedCountriesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.countriesName = null;
    target.selectedButton = null;
  }
}
