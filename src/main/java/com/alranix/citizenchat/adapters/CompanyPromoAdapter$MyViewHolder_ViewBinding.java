/*
 * Attaches the five views of one promo card to a CompanyPromoAdapter.MyViewHolder by id and later
 * detaches them. The constructor looks each view up in source and stores it, typed, in the holder.
 * unbind() drops its holder reference before nulling every field, so a second call throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyPromoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyPromoAdapter.MyViewHolder target;

  @UiThread
  public CompanyPromoAdapter$MyViewHolder_ViewBinding(CompanyPromoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the layout lacks the id or holds a
    // different widget type there.
    target.productnameTxt = Utils.findRequiredViewAsType(source, R.id.offername, "field 'productnameTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeTxt'", TextView.class);
    target.productDetailsTxt = Utils.findRequiredViewAsType(source, R.id.offerdetails, "field 'productDetailsTxt'", TextView.class);
    target.offpercentage = Utils.findRequiredViewAsType(source, R.id.offpercentage, "field 'offpercentage'", TextView.class);
    target.offerrelatedimage = Utils.findRequiredViewAsType(source, R.id.offerrelatedimage, "field 'offerrelatedimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPromoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productnameTxt = null;
    target.typeTxt = null;
    target.productDetailsTxt = null;
    target.offpercentage = null;
    target.offerrelatedimage = null;
  }
}
