/*
 * Looks up the city label and the selection button in one city row by id and stores them on the
 * holder; both lookups are required, so a row missing either id or holding a different view type
 * makes the constructor throw. unbind() nulls both fields and throws if it is called a second
 * time.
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

public class CityNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CityNameAdapter.MyViewHolder target;

  @UiThread
  public CityNameAdapter$MyViewHolder_ViewBinding(CityNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityNameAdapter.MyViewHolder target = this.target;
    // A cleared target means unbind already ran, so the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.selectedButton = null;
  }
}
