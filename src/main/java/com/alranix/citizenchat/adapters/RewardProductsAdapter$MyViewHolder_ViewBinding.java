/*
 * Fills the four views of a reward product row into RewardProductsAdapter.MyViewHolder and clears
 * them on unbind. Every lookup is required. A layout that lacks one of the ids, or holds a view of
 * another type there, throws during construction instead of leaving a field null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RewardProductsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RewardProductsAdapter.MyViewHolder target;

  @UiThread
  public RewardProductsAdapter$MyViewHolder_ViewBinding(RewardProductsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'productTitleTv'", TextView.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescriptionTv'", TextView.class);
    target.productPointsTv = Utils.findRequiredViewAsType(source, R.id.points_number_tv, "field 'productPointsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardProductsAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields makes this single-use, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productTitleTv = null;
    target.productDescriptionTv = null;
    target.productPointsTv = null;
  }
}
