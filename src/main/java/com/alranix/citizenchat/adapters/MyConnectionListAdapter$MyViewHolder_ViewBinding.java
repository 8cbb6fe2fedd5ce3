/*
 * Finds the thirteen child views of a connection row, assigns them to the holder, and nulls them
 * all on unbind. Nine use the required lookup, so the row layout must contain those ids with
 * matching view classes or construction throws. The last four use the optional lookup and are
 * simply left null when their id is missing. unbind clears the target first and throws if the
 * bindings were already cleared.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyConnectionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyConnectionListAdapter.MyViewHolder target;

  @UiThread
  public MyConnectionListAdapter$MyViewHolder_ViewBinding(MyConnectionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field is typed ImageView, so any ImageView subclass under this id passes the type check.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.divideView = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'divideView'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.startChatBtn = Utils.findRequiredViewAsType(source, R.id.start_chat_btn, "field 'startChatBtn'", ImageButton.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.friendCardLayout = Utils.findRequiredViewAsType(source, R.id.friend_card, "field 'friendCardLayout'", ConstraintLayout.class);
    // Optional lookups return null for a missing id. onBindViewHolder calls setVisibility on all
    // four without checks, so in practice the row layout must still contain them.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConnectionListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind hit the exception above.
    this.target = null;

    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.divideView = null;
    target.userName = null;
    target.connectionCount = null;
    target.startChatBtn = null;
    target.personaldetailsconstraint = null;
    target.friendCardLayout = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
  }
}
