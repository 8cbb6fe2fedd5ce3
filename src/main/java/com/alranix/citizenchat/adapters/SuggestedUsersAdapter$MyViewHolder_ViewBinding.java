/*
 * Fills the view fields of a suggested-user row holder from its layout, and clears them again.
 * ButterKnife.bind in the holder's constructor runs this constructor once, and it finds each of
 * the eight views by id. unbind releases the views and can run only once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SuggestedUsersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestedUsersAdapter.MyViewHolder target;

  public SuggestedUsersAdapter$MyViewHolder_ViewBinding(SuggestedUsersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class. The layout must therefore hold all eight ids with these types. The quoted
    // text names the field in that error.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestedUsersAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind fail instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.connectBtn = null;
    target.premiumProfileImageView = null;
    target.relationstatusicon = null;
  }
}
