/*
 * Binds the views of a blocked-user row to the fields of BlockedUsersAdapter.MyViewHolder by id
 * lookup in the inflated row, and clears them again on unbind. The constructor must run before the
 * holder is bound. Each instance can be unbound only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class BlockedUsersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlockedUsersAdapter.MyViewHolder target;

  public BlockedUsersAdapter$MyViewHolder_ViewBinding(BlockedUsersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all four ids.
    target.blockedName = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'blockedName'", TextView.class);
    target.blockStatus = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'blockStatus'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profilePic'", ImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockedUsersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedName = null;
    target.blockStatus = null;
    target.profilePic = null;
    target.relationstatusicon = null;
  }
}
