/*
 * Connects each view field of a CompanyFollowersAdapter.MyViewHolder to its view inside a follower
 * row, and later clears those fields. The constructor finds seven views by id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind
 * sets all seven fields back to null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyFollowersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyFollowersAdapter.MyViewHolder target;

  public CompanyFollowersAdapter$MyViewHolder_ViewBinding(
      CompanyFollowersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyFollowersAdapter.MyViewHolder target = this.target;
    // Clearing twice throws, because the first unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.connectBtn = null;
    target.premiumProfileImageView = null;
  }
}
