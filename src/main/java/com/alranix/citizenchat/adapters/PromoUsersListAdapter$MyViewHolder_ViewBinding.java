/*
 * Binds the five views of a PromoUsersListAdapter row onto its MyViewHolder, and nulls them in
 * unbind. All lookups are required, so a missing id or a view of the wrong class throws during
 * construction. unbind works once, because it clears the target it checks.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PromoUsersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PromoUsersListAdapter.MyViewHolder target;

  public PromoUsersListAdapter$MyViewHolder_ViewBinding(PromoUsersListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.couponnumber = Utils.findRequiredViewAsType(source, R.id.couponnumber_tv, "field 'couponnumber'", TextView.class);
    target.txtConnections = Utils.findRequiredViewAsType(source, R.id.txtConnections, "field 'txtConnections'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    // The selection control must be a RadioButton. The adapter attaches its single-selection
    // listener to this field.
    target.selectionState = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'selectionState'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PromoUsersListAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.couponnumber = null;
    target.txtConnections = null;
    target.userName = null;
    target.selectionState = null;
  }
}
