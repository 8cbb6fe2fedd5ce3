/*
 * Connects each view field of a CompanyBlockedUsersAdapter.MyViewHolder to its view inside an
 * inflated row, and later clears those fields. The constructor looks up six views by id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind
 * nulls the same six fields so the holder no longer keeps those views.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyBlockedUsersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyBlockedUsersAdapter.MyViewHolder target;

  public CompanyBlockedUsersAdapter$MyViewHolder_ViewBinding(
      CompanyBlockedUsersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.blockedName = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'blockedName'", TextView.class);
    target.blockStatus = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'blockStatus'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profilePic'", ImageView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyBlockedUsersAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedName = null;
    target.blockStatus = null;
    target.profilePic = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.relationstatusicon = null;
  }
}
