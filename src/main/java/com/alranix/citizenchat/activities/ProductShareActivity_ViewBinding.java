/*
 * Assigns each bound view field of ProductShareActivity from the inflated layout by resource id,
 * and nulls those fields again on unbind.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductShareActivity_ViewBinding implements Unbinder {
  private ProductShareActivity target;

  public ProductShareActivity_ViewBinding(ProductShareActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ProductShareActivity_ViewBinding(ProductShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.profileCardLayout = Utils.findRequiredViewAsType(source, R.id.profile_share_layout, "field 'profileCardLayout'", ConstraintLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyName'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.shortDescTv = Utils.findRequiredViewAsType(source, R.id.short_desc_tv, "field 'shortDescTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.card_profilepic, "field 'profilePic'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.shareTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'shareTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductShareActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.profileCardLayout = null;
    target.companyName = null;
    target.priceTv = null;
    target.shortDescTv = null;
    target.profilePic = null;
    target.productNameTv = null;
    target.shareTypeTv = null;
  }
}
