/*
 * Attaches the five text views of an experience row to an ExperienceJobAdapter.MyViewHolder and
 * clears them again on unbind; the constructor must run on the inflated row before the holder's
 * fields are used.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ExperienceJobAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExperienceJobAdapter.MyViewHolder target;

  public ExperienceJobAdapter$MyViewHolder_ViewBinding(ExperienceJobAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not a TextView, and quotes
    // the field label in the message.
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.fromTxt = Utils.findRequiredViewAsType(source, R.id.fromTxt, "field 'fromTxt'", TextView.class);
    target.toTxt = Utils.findRequiredViewAsType(source, R.id.toTxt, "field 'toTxt'", TextView.class);
    target.numberofexp = Utils.findRequiredViewAsType(source, R.id.numberofexp, "field 'numberofexp'", TextView.class);
    target.jobrole = Utils.findRequiredViewAsType(source, R.id.tv_jobrole, "field 'jobrole'", TextView.class);
  }

  @Override
  public void unbind() {
    ExperienceJobAdapter.MyViewHolder target = this.target;
    // The binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyname = null;
    target.fromTxt = null;
    target.toTxt = null;
    target.numberofexp = null;
    target.jobrole = null;
  }
}
