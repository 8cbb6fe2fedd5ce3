/*
 * Connects the row views of a group member holder to their layout ids and lets them be released
 * again. The constructor looks up nine views in the inflated row and stores each in the matching
 * holder field. unbind then sets the same fields back to null and drops the holder reference, so
 * it can run only once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class GroupMembersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupMembersAdapter.MyViewHolder target;

  /**
   * Each lookup throws when the id is absent from source or the view is not of the requested
   * class, so the row layout must hold all nine ids.
   */
  public GroupMembersAdapter$MyViewHolder_ViewBinding(GroupMembersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageButton.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.adminTV = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTV'", TextView.class);
    target.pendingTv = Utils.findRequiredViewAsType(source, R.id.pending_tv, "field 'pendingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMembersAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.connectionCount = null;
    target.sendRequestBtn = null;
    target.personaldetailsconstraint = null;
    target.adminTV = null;
    target.pendingTv = null;
  }
}
