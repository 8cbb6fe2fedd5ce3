/*
 * Fills HelplineListAdapter.MyViewHolder's countryName and helplineNumber from a helpline row
 * view, where both ids are required and a missing one throws. unbind nulls both fields, and a
 * second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class HelplineListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HelplineListAdapter.MyViewHolder target;

  @UiThread
  public HelplineListAdapter$MyViewHolder_ViewBinding(HelplineListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.helplineNumber = Utils.findRequiredViewAsType(source, R.id.helpline_number, "field 'helplineNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelplineListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.helplineNumber = null;
  }
}
