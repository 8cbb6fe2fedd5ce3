/*
 * Connects a NoficationCenterOffersAdapter.MyViewHolder to the child views of one inflated offer
 * row, and later detaches it. The constructor finds each view by id, checks its type and stores it
 * in the matching holder field. unbind clears those fields and the stored target, so the row views
 * are no longer reached through the holder.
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

public class NoficationCenterOffersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoficationCenterOffersAdapter.MyViewHolder target;

  @UiThread
  public NoficationCenterOffersAdapter$MyViewHolder_ViewBinding(
      NoficationCenterOffersAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the message names the field.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.companynamereferredname = Utils.findRequiredViewAsType(source, R.id.companynamereferredname, "field 'companynamereferredname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.offeranme = Utils.findRequiredViewAsType(source, R.id.offername, "field 'offeranme'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoficationCenterOffersAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.companynamereferredname = null;
    target.userName = null;
    target.offeranme = null;
    target.personaldetailsconstraint = null;
  }
}
