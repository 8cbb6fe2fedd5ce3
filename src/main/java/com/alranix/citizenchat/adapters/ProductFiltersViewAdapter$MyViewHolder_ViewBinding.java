/*
 * Connects a product card holder to its picture, four text views and card container: the
 * constructor finds each view by id in the card view and stores it in the holder, and unbind sets
 * all seven fields to null. findRequiredViewAsType throws if an id is missing or the view has
 * another class, naming the field in the message. The stored target is cleared on the first
 * unbind, so calling unbind again throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductFiltersViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductFiltersViewAdapter.MyViewHolder target;

  public ProductFiltersViewAdapter$MyViewHolder_ViewBinding(
      ProductFiltersViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'productTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    // Each lookup is independent, so one missing id stops construction before the later fields are
    // set.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductFiltersViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPic = null;
    target.productTitle = null;
    target.description = null;
    target.companyName = null;
    target.price = null;
    target.priceSymbol = null;
    target.card_view = null;
  }
}
