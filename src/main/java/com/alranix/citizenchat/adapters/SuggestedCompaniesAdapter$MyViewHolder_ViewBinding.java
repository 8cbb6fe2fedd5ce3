/*
 * Wires the seven view fields of a SuggestedCompaniesAdapter.MyViewHolder to child views of its
 * inflated row, and clears them again on request. The constructor looks up each id in the source
 * view and stores the typed result on the holder, and unbind reverses that once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SuggestedCompaniesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestedCompaniesAdapter.MyViewHolder target;

  @UiThread
  public SuggestedCompaniesAdapter$MyViewHolder_ViewBinding(SuggestedCompaniesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source view,
    // so the row layout must contain all seven ids.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestedCompaniesAdapter.MyViewHolder target = this.target;
    // A second unbind call throws rather than doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.txtPlace = null;
    target.clearBtn = null;
    target.followBtn = null;
    target.premiumProfileImageView = null;
  }
}
