/*
 * Attaches the five view fields of a CompletedUsersListAdapter.MyViewHolder to the children of one
 * row view, and later detaches them. The constructor resolves each view by id and class through
 * ButterKnife's Utils. unbind empties the holder reference before clearing the fields, so a
 * binding object can be released only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompletedUsersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompletedUsersListAdapter.MyViewHolder target;

  public CompletedUsersListAdapter$MyViewHolder_ViewBinding(CompletedUsersListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is of the wrong class, so the
    // row layout must contain all five ids.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.couponnumber = Utils.findRequiredViewAsType(source, R.id.couponnumber_tv, "field 'couponnumber'", TextView.class);
    target.tvopen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvopen'", TextView.class);
    target.tvclosed = Utils.findRequiredViewAsType(source, R.id.tv_closed, "field 'tvclosed'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompletedUsersListAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.couponnumber = null;
    target.tvopen = null;
    target.tvclosed = null;
    target.userName = null;
  }
}
