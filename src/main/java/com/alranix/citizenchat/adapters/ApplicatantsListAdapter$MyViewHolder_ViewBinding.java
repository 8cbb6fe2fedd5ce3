/*
 * Connects the seven views of an applicant row to the holder's fields by id, and drops all seven
 * references on unbind. Two image fields take views whose ids differ from their names:
 * unselecticon gets the view with id wrongmark, and selecticon the one with id rightmark.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ApplicatantsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplicatantsListAdapter.MyViewHolder target;

  public ApplicatantsListAdapter$MyViewHolder_ViewBinding(ApplicatantsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has another type;
    // the fields already assigned by then stay set.
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.imageAvtar, "field 'profile_pic'", ImageView.class);
    target.unselecticon = Utils.findRequiredViewAsType(source, R.id.wrongmark, "field 'unselecticon'", ImageView.class);
    target.selecticon = Utils.findRequiredViewAsType(source, R.id.rightmark, "field 'selecticon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.user_occupationname = Utils.findRequiredViewAsType(source, R.id.user_occupationname, "field 'user_occupationname'", TextView.class);
    target.connection_count = Utils.findRequiredViewAsType(source, R.id.connection_count, "field 'connection_count'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ApplicatantsListAdapter.MyViewHolder target = this.target;
    // The first unbind nulls the target, so any later call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_pic = null;
    target.unselecticon = null;
    target.selecticon = null;
    target.name = null;
    target.user_occupationname = null;
    target.connection_count = null;
    target.personaldetailsconstraint = null;
  }
}
