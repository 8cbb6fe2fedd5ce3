/*
 * Looks up the country-name text view and the selection button in a country-of-residence row,
 * stores them in the holder's fields, and nulls those fields on unbind. The target reference is
 * cleared before the fields, so a second unbind finds it null and throws IllegalStateException.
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

public class CountryofresidenceNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryofresidenceNameAdapter.MyViewHolder target;

  @UiThread
  public CountryofresidenceNameAdapter$MyViewHolder_ViewBinding(
      CountryofresidenceNameAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message if the id is absent or the view has a
    // different class.
    target.country_Name = Utils.findRequiredViewAsType(source, R.id.countryname, "field 'country_Name'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryofresidenceNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_Name = null;
    target.selectedButton = null;
  }
}
