/*
 * Binds the eight views of one service card (picture, premium marker, title, company, description,
 * price, currency symbol and the card itself) into its holder, and releases them on unbind. Each
 * lookup throws if the card layout lacks the ID or holds another view type, and the message names
 * the field.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ServiceFiltersViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceFiltersViewAdapter.MyViewHolder target;

  public ServiceFiltersViewAdapter$MyViewHolder_ViewBinding(ServiceFiltersViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.premium_user_symbol = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premium_user_symbol'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'productTitle'", TextView.class);
    // companyName is looked up under the generic tv_text ID, so that ID must stay in the card
    // layout.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'companyName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    ServiceFiltersViewAdapter.MyViewHolder target = this.target;
    // unbind() may run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the card views.
    target.productPic = null;
    target.premium_user_symbol = null;
    target.productTitle = null;
    target.companyName = null;
    target.description = null;
    target.price = null;
    target.priceSymbol = null;
    target.card_view = null;
  }
}
