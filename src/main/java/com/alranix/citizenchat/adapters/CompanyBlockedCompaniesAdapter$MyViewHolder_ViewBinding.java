/*
 * Butter Knife view binding for the blocked-company row holder. The constructor fills the name,
 * status, industry and logo fields by id and throws if a view is missing or has another type.
 * unbind nulls those four fields and may run only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyBlockedCompaniesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyBlockedCompaniesAdapter.MyViewHolder target;

  public CompanyBlockedCompaniesAdapter$MyViewHolder_ViewBinding(
      CompanyBlockedCompaniesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.blockedName = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'blockedName'", TextView.class);
    // The followBtn view is bound as a TextView, so it must be a TextView or a subclass for the
    // type check to pass.
    target.blockStatus = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'blockStatus'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'industry'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profilePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBlockedCompaniesAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedName = null;
    target.blockStatus = null;
    target.industry = null;
    target.profilePic = null;
  }
}
