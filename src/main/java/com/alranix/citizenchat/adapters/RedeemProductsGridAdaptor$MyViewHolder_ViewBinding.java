/*
 * Looks up the product cell's image, name, points label and redeem button by id and stores them in
 * the holder's fields; unbind later sets all of them back to null.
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

public class RedeemProductsGridAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private RedeemProductsGridAdaptor.MyViewHolder target;

  @UiThread
  public RedeemProductsGridAdaptor$MyViewHolder_ViewBinding(RedeemProductsGridAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the cell layout lacks that id or
    // holds a view of another type.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productName'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.redeemBtn = Utils.findRequiredViewAsType(source, R.id.redeem_btn, "field 'redeemBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemProductsGridAdaptor.MyViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.pointsTv = null;
    target.redeemBtn = null;
  }
}
