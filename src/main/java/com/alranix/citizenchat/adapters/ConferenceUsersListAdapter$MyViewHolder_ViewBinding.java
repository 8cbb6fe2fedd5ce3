/*
 * Attaches the name label and circular profile image of a ConferenceUsersListAdapter.MyViewHolder
 * to one row view, and later detaches them. The constructor resolves both fields through
 * ButterKnife's Utils. unbind clears the holder reference first, so a second call throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConferenceUsersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ConferenceUsersListAdapter.MyViewHolder target;

  public ConferenceUsersListAdapter$MyViewHolder_ViewBinding(ConferenceUsersListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or the view is not a CircleImageView.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceUsersListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.nameTv = null;
  }
}
