/*
 * Connects a NotificationCenterJobsAdapter.MyViewHolder to the views of one job row. The
 * constructor finds each view by id, checks its type and stores it in the holder; unbind clears
 * those fields along with the target. joboccupname is filled from the view whose id is
 * companynamerefered.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NotificationCenterJobsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationCenterJobsAdapter.MyViewHolder target;

  @UiThread
  public NotificationCenterJobsAdapter$MyViewHolder_ViewBinding(
      NotificationCenterJobsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.joboccupname = Utils.findRequiredViewAsType(source, R.id.companynamerefered, "field 'joboccupname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterJobsAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.joboccupname = null;
    target.userName = null;
    target.personaldetailsconstraint = null;
  }
}
