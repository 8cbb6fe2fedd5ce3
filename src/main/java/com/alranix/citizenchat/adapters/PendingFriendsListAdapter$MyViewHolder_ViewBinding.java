/*
 * Looks up each row view of a PendingFriendsListAdapter.MyViewHolder by resource id and stores it
 * in the holder's fields, then clears those fields again in unbind. The constructor does every
 * lookup at once. A required lookup throws if the id is missing from source or the view has
 * another type, while an optional lookup leaves its field null. unbind works once per instance: it
 * nulls target, so a second call finds nothing to clear and throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PendingFriendsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PendingFriendsListAdapter.MyViewHolder target;

  public PendingFriendsListAdapter$MyViewHolder_ViewBinding(
      PendingFriendsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Required lookup: it throws if the id is absent or the view is not an ImageView. The quoted
    // field name only appears in that error message.
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.imageAvtar, "field 'profile_pic'", ImageView.class);
    target.unselecticon = Utils.findRequiredViewAsType(source, R.id.wrongmark, "field 'unselecticon'", ImageView.class);
    target.selecticon = Utils.findRequiredViewAsType(source, R.id.rightmark, "field 'selecticon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.aboutopinionTxt = Utils.findRequiredViewAsType(source, R.id.aboutopinion, "field 'aboutopinionTxt'", TextView.class);
    target.user_occupationname = Utils.findRequiredViewAsType(source, R.id.user_occupationname, "field 'user_occupationname'", TextView.class);
    target.connection_count = Utils.findRequiredViewAsType(source, R.id.connection_count, "field 'connection_count'", TextView.class);
    // Optional lookup: the field is set to null when the inflated layout has no view with this id.
    target.translateBtn = Utils.findOptionalViewAsType(source, R.id.translate_btn, "field 'translateBtn'", TextView.class);
    target.changeTranslateLangBtn = Utils.findOptionalViewAsType(source, R.id.change_lang_btn, "field 'changeTranslateLangBtn'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PendingFriendsListAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released while the holder object stays
    // alive.
    target.profile_pic = null;
    target.unselecticon = null;
    target.selecticon = null;
    target.name = null;
    target.aboutopinionTxt = null;
    target.user_occupationname = null;
    target.connection_count = null;
    target.translateBtn = null;
    target.changeTranslateLangBtn = null;
    target.personaldetailsconstraint = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
  }
}
