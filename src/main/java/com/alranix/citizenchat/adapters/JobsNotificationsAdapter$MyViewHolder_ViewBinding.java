/*
 * Fills the six view fields of a JobsNotificationsAdapter.MyViewHolder by resource id from an
 * inflated notification row, and nulls them again in unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobsNotificationsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; unbind nulls it first, so a second call finds null and
   * throws.
   */
  private JobsNotificationsAdapter.MyViewHolder target;

  public JobsNotificationsAdapter$MyViewHolder_ViewBinding(JobsNotificationsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing from source or the view
    // has another class, so the row layout needs all six ids, with imgv_profilepic being a
    // CircleImageView.
    target.userimage = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'userimage'", CircleImageView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.tv_workFor, "field 'companyname'", TextView.class);
    target.notificationtime = Utils.findRequiredViewAsType(source, R.id.tv_NotifcationTime, "field 'notificationtime'", TextView.class);
    target.shortlisted = Utils.findRequiredViewAsType(source, R.id.tv_shortlist_status, "field 'shortlisted'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_jobApplicantName, "field 'userName'", TextView.class);
    target.jobposition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'jobposition'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsNotificationsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userimage = null;
    target.companyname = null;
    target.notificationtime = null;
    target.shortlisted = null;
    target.userName = null;
    target.jobposition = null;
  }
}
