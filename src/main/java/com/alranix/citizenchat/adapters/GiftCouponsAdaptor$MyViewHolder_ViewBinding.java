/*
 * Connects each view field of a gift-coupon row holder to the matching view in the row, including
 * the referral progress bar and its container, and clears them again on unbind. All lookups happen
 * in the constructor against the inflated row view.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class GiftCouponsAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private GiftCouponsAdaptor.MyViewHolder target;

  @UiThread
  public GiftCouponsAdaptor$MyViewHolder_ViewBinding(GiftCouponsAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup raises an error naming the quoted field if the id is absent from the row or the
    // view has another type.
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'couponImage'", ImageView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'couponName'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.gift_description, "field 'couponDescription'", TextView.class);
    target.referNumberTv = Utils.findRequiredViewAsType(source, R.id.refer_number_tv, "field 'referNumberTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.referal_progress, "field 'progressBar'", ProgressBar.class);
    target.claimedStatuTv = Utils.findRequiredViewAsType(source, R.id.claim_status_tv, "field 'claimedStatuTv'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCouponsAdaptor.MyViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields are cleared, so a repeat
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponImage = null;
    target.couponName = null;
    target.couponDescription = null;
    target.referNumberTv = null;
    target.progressBar = null;
    target.claimedStatuTv = null;
    target.progressLayout = null;
  }
}
