/*
 * Finds the currency name text and the selection button inside a currency row, stores them in the
 * holder, and clears both on unbind. A missing id or a view of the wrong type fails the
 * constructor. Calling unbind twice throws, because the first call nulls the target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CurrencyNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CurrencyNameAdapter.MyViewHolder target;

  public CurrencyNameAdapter$MyViewHolder_ViewBinding(CurrencyNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.currencyname = Utils.findRequiredViewAsType(source, R.id.currency_name, "field 'currencyname'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CurrencyNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyname = null;
    target.selectedButton = null;
  }
}
