/*
 * Binds the country-name text and the selection button of a single-choice country row holder to
 * their views by id, and clears both references on unbind. Calling unbind twice on one binding
 * throws, because the stored holder is already null by then.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CountryNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryNameAdapter.MyViewHolder target;

  public CountryNameAdapter$MyViewHolder_ViewBinding(CountryNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold both ids with these widget types, or the lookup fails and names the
    // field.
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CountryNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.selectedButton = null;
  }
}
