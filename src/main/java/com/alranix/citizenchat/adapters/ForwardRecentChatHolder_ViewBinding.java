/*
 * Looks up each row view by id and assigns it to the matching holder field, then clears those
 * fields on unbind. Required views come from findRequiredViewAsType, which throws if the id is
 * absent from the inflated layout. The fields marked @Nullable use findOptionalViewAsType and may
 * stay null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the holder only until unbind, so that unbind can clear its fields once.
 */
public class ForwardRecentChatHolder_ViewBinding implements Unbinder {
  private ForwardRecentChatHolder target;

  public ForwardRecentChatHolder_ViewBinding(ForwardRecentChatHolder target, View source) {
    this.target = target;

    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.lastMessageTv = Utils.findRequiredViewAsType(source, R.id.last_message_tv, "field 'lastMessageTv'", TextView.class);
    // Optional lookups return null when a layout lacks the view, which is why the holder
    // null-checks readStatus and unreadCount.
    target.readStatus = Utils.findOptionalViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.unreadCount = Utils.findOptionalViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    target.occupationGroup = Utils.findOptionalViewAsType(source, R.id.occupation_group, "field 'occupationGroup'", Group.class);
    target.groupExtraTV = Utils.findOptionalViewAsType(source, R.id.groups_extra_line, "field 'groupExtraTV'", TextView.class);
    target.selectedImage = Utils.findOptionalViewAsType(source, R.id.selected_image, "field 'selectedImage'", ImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForwardRecentChatHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
