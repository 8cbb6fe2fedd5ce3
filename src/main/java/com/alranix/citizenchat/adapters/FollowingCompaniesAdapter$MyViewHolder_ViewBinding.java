/*
 * Fills and clears the eight view fields of FollowingCompaniesAdapter.MyViewHolder. The
 * constructor looks each view up by id in the row view and assigns it. unbind sets the same fields
 * to null and can succeed only once per instance.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class FollowingCompaniesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowingCompaniesAdapter.MyViewHolder target;

  public FollowingCompaniesAdapter$MyViewHolder_ViewBinding(FollowingCompaniesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the error
    // names the quoted field.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    // The messageBtn field is filled from the id chatBtn and typed as TextView, so the layout's
    // chatBtn must be a TextView or a subclass of it.
    target.messageBtn = Utils.findRequiredViewAsType(source, R.id.chatBtn, "field 'messageBtn'", TextView.class);
    target.followersCountTv = Utils.findRequiredViewAsType(source, R.id.followers_count_tv, "field 'followersCountTv'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowingCompaniesAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.messageBtn = null;
    target.followersCountTv = null;
    target.premiumProfileImageView = null;
  }
}
