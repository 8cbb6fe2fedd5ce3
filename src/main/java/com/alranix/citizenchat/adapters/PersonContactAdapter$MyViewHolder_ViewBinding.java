/*
 * Fills a PersonContactAdapter.MyViewHolder's name, phone and checkbox fields from the row view by
 * id. It throws if any view is missing or has another type. unbind nulls those fields and target,
 * and a second unbind throws because target is already null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PersonContactAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PersonContactAdapter.MyViewHolder target;

  public PersonContactAdapter$MyViewHolder_ViewBinding(PersonContactAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.contactcheckBox = Utils.findRequiredViewAsType(source, R.id.contactcheckBox, "field 'contactcheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PersonContactAdapter.MyViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.phoneTxt = null;
    target.contactcheckBox = null;
  }
}
