/*
 * Wires the views of one product card into a CompanyProductListViewAdapter.MyViewHolder and later
 * clears them. The constructor looks up each view by id in the inflated source view, casts it to
 * the expected widget type and stores it in the holder's field. unbind() nulls the same fields and
 * can run only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyProductListViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyProductListViewAdapter.MyViewHolder target;

  @UiThread
  public CompanyProductListViewAdapter$MyViewHolder_ViewBinding(
      CompanyProductListViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if source lacks the id or
    // the view there has another type, so the card layout must contain all six ids with these
    // widget types.
    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'productTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.offpercentage = Utils.findRequiredViewAsType(source, R.id.offpercentage, "field 'offpercentage'", TextView.class);
    target.currencytype = Utils.findRequiredViewAsType(source, R.id.currencytype, "field 'currencytype'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProductListViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPic = null;
    target.productTitle = null;
    target.description = null;
    target.offpercentage = null;
    target.currencytype = null;
    target.card_view = null;
  }
}
