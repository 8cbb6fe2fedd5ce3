/*
 * Connects each view in the row layout to the matching ForwardChatHolder field by resource id when
 * ButterKnife.bind runs, and resets those fields to null in unbind. Required lookups make binding
 * fail if the id is absent from the layout, while optional lookups leave the field null; this is
 * why the holder checks readStatus and unreadCount for null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForwardChatHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it then becomes null and serves as the already-unbound marker.
   */
  private ForwardChatHolder target;

  @UiThread
  public ForwardChatHolder_ViewBinding(ForwardChatHolder target, View source) {
    this.target = target;

    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.lastMessageTv = Utils.findRequiredViewAsType(source, R.id.last_message_tv, "field 'lastMessageTv'", TextView.class);
    // These five views are looked up as optional, so a layout may leave out any of them and the
    // field simply stays null.
    target.readStatus = Utils.findOptionalViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.unreadCount = Utils.findOptionalViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    target.occupationGroup = Utils.findOptionalViewAsType(source, R.id.occupation_group, "field 'occupationGroup'", Group.class);
    target.groupExtraTV = Utils.findOptionalViewAsType(source, R.id.groups_extra_line, "field 'groupExtraTV'", TextView.class);
    target.selectedImage = Utils.findOptionalViewAsType(source, R.id.selected_image, "field 'selectedImage'", ImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardChatHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.bc_profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.lastMessageTv = null;
    target.readStatus = null;
    target.timeTv = null;
    target.unreadCount = null;
    target.occupationGroup = null;
    target.groupExtraTV = null;
    target.selectedImage = null;
    target.relationstatusicon = null;
  }
}
