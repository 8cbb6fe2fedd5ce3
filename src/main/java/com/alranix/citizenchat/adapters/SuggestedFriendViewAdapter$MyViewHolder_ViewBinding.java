/*
 * Connects the nine view fields of a SuggestedFriendViewAdapter.MyViewHolder to views in its row
 * and releases them on unbind. The constructor sets every field at once, so the holder is complete
 * before any data is bound, and unbind clears them exactly once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SuggestedFriendViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestedFriendViewAdapter.MyViewHolder target;

  @UiThread
  public SuggestedFriendViewAdapter$MyViewHolder_ViewBinding(SuggestedFriendViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Here the field name and the view id differ (profilePic is found under circleImageView); the
    // quoted description names the field, so an error for a missing view points at it.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageButton.class);
    // The field is typed as ConstraintLayout, so the view with this id must be a ConstraintLayout
    // or a subclass of it, or the lookup fails.
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.skill1 = Utils.findRequiredViewAsType(source, R.id.skill1, "field 'skill1'", TextView.class);
    target.skill2 = Utils.findRequiredViewAsType(source, R.id.skill2, "field 'skill2'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestedFriendViewAdapter.MyViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.connectionCount = null;
    target.sendRequestBtn = null;
    target.personaldetailsconstraint = null;
    target.skill1 = null;
    target.skill2 = null;
  }
}
