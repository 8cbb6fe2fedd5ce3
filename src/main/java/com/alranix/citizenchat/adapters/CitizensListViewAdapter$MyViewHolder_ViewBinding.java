/*
 * Fills the view fields of one citizen row holder by looking each view up by id in the row's root
 * view, and later clears them again. Most lookups are required and make the constructor throw if
 * the id is missing or the view has a different type. The online dot, the status icons and the
 * status layout are optional lookups, which leave the field null when the row has no such view.
 * unbind() may run only once after construction: it clears its own reference first and then nulls
 * every field the constructor set.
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

public class CitizensListViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CitizensListViewAdapter.MyViewHolder target;

  /**
   * Each line stores the found view straight on the holder, so the holder must already exist and
   * the row view must already be inflated.
   */
  @UiThread
  public CitizensListViewAdapter$MyViewHolder_ViewBinding(
      CitizensListViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.friendStatusBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'friendStatusBtn'", ImageButton.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    // From here the lookups are optional, so these fields stay null if the row layout lacks the id
    // rather than failing the constructor.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialSupportStatus = Utils.findOptionalViewAsType(source, R.id.financial_support_status, "field 'financialSupportStatus'", ImageView.class);
    target.businessPartnerStatus = Utils.findOptionalViewAsType(source, R.id.business_partner_status, "field 'businessPartnerStatus'", ImageView.class);
    target.productSaleStatus = Utils.findOptionalViewAsType(source, R.id.product_sale_status, "field 'productSaleStatus'", ImageView.class);
    // Back to required lookups: the badge, the user id text and the connections label must exist
    // in the row.
    target.img_ccbadge = Utils.findRequiredViewAsType(source, R.id.img_ccbadge, "field 'img_ccbadge'", ImageView.class);
    target.userIDTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIDTv'", TextView.class);
    target.connectionsStr = Utils.findRequiredViewAsType(source, R.id.connections, "field 'connectionsStr'", TextView.class);
    // The status-dot container is optional as well, like the dots it holds.
    target.statusDotsLayout = Utils.findOptionalViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
  }

  /**
   * Releases the holder's view references so the row views are not held through it after the
   * holder is done with.
   */
  @Override
  @CallSuper
  public void unbind() {
    CitizensListViewAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partial run cannot be
    // unbound twice.
    this.target = null;

    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.connectionCount = null;
    target.friendStatusBtn = null;
    target.personaldetailsconstraint = null;
    target.premiumProfileImageView = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialSupportStatus = null;
    target.businessPartnerStatus = null;
    target.productSaleStatus = null;
    target.img_ccbadge = null;
    target.userIDTv = null;
    target.connectionsStr = null;
    target.statusDotsLayout = null;
  }
}
