/*
 * Finds each view of a contest-winner row and stores it in the matching
 * ChildContestAdapter.MyViewHolder field, then nulls those fields on unbind. Field names do not
 * all match their ids: ocuupation_tv comes from profession_tv, country_tv from city_tv and
 * amount_tv from connections_count_tv. The layout ids, not the field names, therefore decide which
 * view each field holds.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private ChildContestAdapter.MyViewHolder target;

  public ChildContestAdapter$MyViewHolder_ViewBinding(ChildContestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes Utils.findRequiredViewAsType fail with an error that
    // names the quoted field.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ocuupation_tv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'ocuupation_tv'", TextView.class);
    target.country_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'country_tv'", TextView.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'amount_tv'", TextView.class);
    target.hashNumLayout = Utils.findRequiredViewAsType(source, R.id.hashnum_layout, "field 'hashNumLayout'", ConstraintLayout.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildContestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.nameTv = null;
    target.ocuupation_tv = null;
    target.country_tv = null;
    target.amount_tv = null;
    target.hashNumLayout = null;
    target.rankTv = null;
  }
}
