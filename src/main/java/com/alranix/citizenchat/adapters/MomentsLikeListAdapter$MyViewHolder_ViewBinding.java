/*
 * Looks up each view of a like-list row by its ID and stores it in the matching field of
 * MomentsLikeListAdapter.MyViewHolder, then sets those fields back to null on unbind. The
 * constructor does every lookup in one pass over the row's view tree. Required lookups throw if a
 * view is missing or has the wrong type. Optional lookups leave the field null instead. The holder
 * stays referenced until unbind, which may run only once.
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

public class MomentsLikeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MomentsLikeListAdapter.MyViewHolder target;

  /**
   * Every lookup searches the given source view; the quoted field text is only used to name the
   * field in the exception message when a lookup fails.
   */
  @UiThread
  public MomentsLikeListAdapter$MyViewHolder_ViewBinding(MomentsLikeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: throws if the source has no view with this ID or the view is not an
    // ImageView, so a layout missing the picture fails at bind time rather than at first use.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.followbutton = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followbutton'", TextView.class);
    target.friendStatusBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'friendStatusBtn'", ImageButton.class);
    target.msg_iconbtn = Utils.findRequiredViewAsType(source, R.id.msg_btn, "field 'msg_iconbtn'", ImageButton.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    // Optional lookups return null when the ID is absent, so the row still binds; the holder marks
    // these fields @Nullable for that reason.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialsupportstatus = Utils.findOptionalViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findOptionalViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    // Unlike the neighbouring status icons, the badge is required, so a layout without
    // img_combadge throws here.
    target.combadge = Utils.findRequiredViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.statusDotsLayout = Utils.findOptionalViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views alive; it must be
   * called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentsLikeListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Required and optional fields alike are nulled, so after unbind every view field of the
    // holder is null.
    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.connectionCount = null;
    target.followbutton = null;
    target.friendStatusBtn = null;
    target.msg_iconbtn = null;
    target.personaldetailsconstraint = null;
    target.premiumProfileImageView = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialsupportstatus = null;
    target.businesspartnerstatus = null;
    target.combadge = null;
    target.statusDotsLayout = null;
  }
}
