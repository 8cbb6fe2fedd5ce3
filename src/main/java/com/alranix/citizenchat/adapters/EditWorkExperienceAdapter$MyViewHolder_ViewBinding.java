/*
 * Connects a work experience holder's six fields to the views in its item layout: company, from
 * date, to date, delete icon, job role and experience count. Unbind clears them again. Binding
 * must succeed before the adapter writes text into any of these views.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EditWorkExperienceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EditWorkExperienceAdapter.MyViewHolder target;

  public EditWorkExperienceAdapter$MyViewHolder_ViewBinding(
      EditWorkExperienceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // labels the error if the view is missing.
    target.companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'companyname'", TextView.class);
    target.fromTxt = Utils.findRequiredViewAsType(source, R.id.fromTxt, "field 'fromTxt'", TextView.class);
    target.toTxt = Utils.findRequiredViewAsType(source, R.id.toTxt, "field 'toTxt'", TextView.class);
    target.deleteexp = Utils.findRequiredViewAsType(source, R.id.deleteexp, "field 'deleteexp'", ImageView.class);
    target.jobrole = Utils.findRequiredViewAsType(source, R.id.tv_jobrole, "field 'jobrole'", TextView.class);
    target.numberofexp = Utils.findRequiredViewAsType(source, R.id.numberofexp, "field 'numberofexp'", TextView.class);
  }

  @Override
  public void unbind() {
    EditWorkExperienceAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyname = null;
    target.fromTxt = null;
    target.toTxt = null;
    target.deleteexp = null;
    target.jobrole = null;
    target.numberofexp = null;
  }
}
