/*
 * Wires the job row's text views into a CitizenJobAdapter.MyViewHolder and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view in the inflated
 * row by id and assigns it to the holder's matching field. unbind nulls those same fields, so
 * whenever a field is added or renamed, both methods must change together.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CitizenJobAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CitizenJobAdapter.MyViewHolder target;

  public CitizenJobAdapter$MyViewHolder_ViewBinding(CitizenJobAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // quoted field name is what the error reports. The row passed in must therefore contain all
    // thirteen ids.
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", TextView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.openings_number = Utils.findRequiredViewAsType(source, R.id.openings_number, "field 'openings_number'", TextView.class);
    target.applicants_number = Utils.findRequiredViewAsType(source, R.id.applicants_number, "field 'applicants_number'", TextView.class);
    // Several fields differ from their ids: skills_list fills user_Skilllistname, per_month_tv
    // fills salaryType and tv_comma fills commaaftercity. Renaming either side must keep the
    // pairing.
    target.user_Skilllistname = Utils.findRequiredViewAsType(source, R.id.skills_list, "field 'user_Skilllistname'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.salarystart = Utils.findRequiredViewAsType(source, R.id.salary_amount_tv, "field 'salarystart'", TextView.class);
    target.daysleft = Utils.findRequiredViewAsType(source, R.id.daysleft, "field 'daysleft'", TextView.class);
    target.experienceYers = Utils.findRequiredViewAsType(source, R.id.experience_yers_tv, "field 'experienceYers'", TextView.class);
    target.salaryType = Utils.findRequiredViewAsType(source, R.id.per_month_tv, "field 'salaryType'", TextView.class);
    target.currencyNametxt = Utils.findRequiredViewAsType(source, R.id.currencyName, "field 'currencyNametxt'", TextView.class);
    target.commaaftercity = Utils.findRequiredViewAsType(source, R.id.tv_comma, "field 'commaaftercity'", TextView.class);
  }

  @Override
  public void unbind() {
    CitizenJobAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind fails here instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designation = null;
    target.companyname = null;
    target.city = null;
    target.openings_number = null;
    target.applicants_number = null;
    target.user_Skilllistname = null;
    target.state = null;
    target.salarystart = null;
    target.daysleft = null;
    target.experienceYers = null;
    target.salaryType = null;
    target.currencyNametxt = null;
    target.commaaftercity = null;
  }
}
