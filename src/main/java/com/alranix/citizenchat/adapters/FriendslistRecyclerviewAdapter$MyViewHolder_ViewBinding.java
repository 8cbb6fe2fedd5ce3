/*
 * Wires each view field of a friends-list row holder to the view with the matching id inside the
 * row, and later clears those fields again. The constructor does all the lookups at once from the
 * given row view. Unbind releases the references and can run only once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class FriendslistRecyclerviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private FriendslistRecyclerviewAdapter.MyViewHolder target;

  @UiThread
  public FriendslistRecyclerviewAdapter$MyViewHolder_ViewBinding(
      FriendslistRecyclerviewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup raises an error if the id is missing from the row layout or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'profilePic'", ImageView.class);
    target.userOccupationname = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'userOccupationname'", TextView.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'userCity'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.connectionCount = Utils.findRequiredViewAsType(source, R.id.connections_count_tv, "field 'connectionCount'", TextView.class);
    target.selectCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'selectCheckbox'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendslistRecyclerviewAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds, and the holder reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.userOccupationname = null;
    target.userCity = null;
    target.userName = null;
    target.connectionCount = null;
    target.selectCheckbox = null;
    target.personaldetailsconstraint = null;
    target.relationstatusicon = null;
  }
}
