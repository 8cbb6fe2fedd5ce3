/*
 * Binds the blocked-company row's name, unblock button, industry text and logo image to the
 * holder's fields by id, and clears all four on unbind. The binding keeps the holder until unbind,
 * which may run only once; a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class BlockedCompaniesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlockedCompaniesAdapter.MyViewHolder target;

  public BlockedCompaniesAdapter$MyViewHolder_ViewBinding(
          BlockedCompaniesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The button field blockStatus is a TextView bound to id followBtn; each lookup throws if its
    // id is missing from the layout or the view has another type.
    target.blockedName = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'blockedName'", TextView.class);
    target.blockStatus = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'blockStatus'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'industry'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profilePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockedCompaniesAdapter.MyViewHolder target = this.target;
    // The first unbind nulls the target, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedName = null;
    target.blockStatus = null;
    target.industry = null;
    target.profilePic = null;
  }
}
