package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the row views of a ChatHolder and clears them again in unbind. The target is held only
 * between construction and unbind.
 */
public class ChatHolder_ViewBinding implements Unbinder {
  private ChatHolder target;

  public ChatHolder_ViewBinding(ChatHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type. Every chat row
    // layout must therefore contain these views.
    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    // An optional lookup leaves the field null when the layout lacks the id. Code that uses these
    // fields has to allow null.
    target.divideView = Utils.findOptionalViewAsType(source, R.id.textView6, "field 'divideView'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.lastMessageTv = Utils.findRequiredViewAsType(source, R.id.last_message_tv, "field 'lastMessageTv'", EmojiTextView.class);
    target.readStatus = Utils.findOptionalViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.unreadCount = Utils.findOptionalViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    target.requestBtn = Utils.findOptionalViewAsType(source, R.id.request_btn, "field 'requestBtn'", ImageView.class);
    target.occupationGroup = Utils.findOptionalViewAsType(source, R.id.occupation_group, "field 'occupationGroup'", Group.class);
    target.groupExtraTV = Utils.findOptionalViewAsType(source, R.id.groups_extra_line, "field 'groupExtraTV'", TextView.class);
    target.premiumProfileImageView = Utils.findOptionalViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.selectedImage = Utils.findOptionalViewAsType(source, R.id.selected_image, "field 'selectedImage'", ImageView.class);
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.groupInvitation = Utils.findOptionalViewAsType(source, R.id.group_pending_tv, "field 'groupInvitation'", TextView.class);
    target.statusDotsLayout = Utils.findOptionalViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatHolder target = this.target;
    // A second unbind fails here. The reference is dropped before the fields are cleared, so the
    // binding keeps nothing of the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bc_profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.divideView = null;
    target.userName = null;
    target.lastMessageTv = null;
    target.readStatus = null;
    target.timeTv = null;
    target.unreadCount = null;
    target.requestBtn = null;
    target.occupationGroup = null;
    target.groupExtraTV = null;
    target.premiumProfileImageView = null;
    target.selectedImage = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.combadge = null;
    target.groupInvitation = null;
    target.statusDotsLayout = null;
  }
}
