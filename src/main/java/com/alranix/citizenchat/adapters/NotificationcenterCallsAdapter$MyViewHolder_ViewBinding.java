/*
 * Looks up the eight views of one call row in an inflated item view and stores them in the
 * matching fields of the call adapter's row holder. Unbinding then nulls those same fields so the
 * holder stops referencing the views.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NotificationcenterCallsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationcenterCallsAdapter.MyViewHolder target;

  public NotificationcenterCallsAdapter$MyViewHolder_ViewBinding(
      NotificationcenterCallsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is absent or the view has another type, so a
    // layout missing any of these ids breaks holder creation. The quoted field name identifies the
    // failing field in that error.
    target.userprofileimg = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'userprofileimg'", ImageView.class);
    target.typeofcallicon = Utils.findRequiredViewAsType(source, R.id.iv_typeofcall, "field 'typeofcallicon'", ImageView.class);
    target.callername = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'callername'", TextView.class);
    target.typeofcall = Utils.findRequiredViewAsType(source, R.id.tv_calltype, "field 'typeofcall'", TextView.class);
    target.timeofcall = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeofcall'", TextView.class);
    target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", ImageView.class);
    target.callDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_calltimings, "field 'callDurationTv'", TextView.class);
    target.premiumImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationcenterCallsAdapter.MyViewHolder target = this.target;
    // The stored target doubles as a flag: after the first unbind it is null, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userprofileimg = null;
    target.typeofcallicon = null;
    target.callername = null;
    target.typeofcall = null;
    target.timeofcall = null;
    target.callBtn = null;
    target.callDurationTv = null;
    target.premiumImageView = null;
  }
}
