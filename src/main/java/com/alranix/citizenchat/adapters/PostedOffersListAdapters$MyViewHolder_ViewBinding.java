/*
 * Binds a PostedOffersListAdapters.MyViewHolder's image, name, details text, confirm button and
 * card views by id from the row view. It throws during construction if any view is missing or has
 * another type. unbind nulls those fields and target so the row views can be released. It may be
 * called once; a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PostedOffersListAdapters$MyViewHolder_ViewBinding implements Unbinder {
  private PostedOffersListAdapters.MyViewHolder target;

  public PostedOffersListAdapters$MyViewHolder_ViewBinding(
      PostedOffersListAdapters.MyViewHolder target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productnameTxt = Utils.findRequiredViewAsType(source, R.id.productnameTxt, "field 'productnameTxt'", TextView.class);
    target.productDetailsTxt = Utils.findRequiredViewAsType(source, R.id.productDetailsTxt, "field 'productDetailsTxt'", TextView.class);
    target.btnconfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnconfirm'", Button.class);
    // This card is the view that MyViewHolder's bind code makes respond to taps.
    target.postedOfferCards = Utils.findRequiredViewAsType(source, R.id.postedOfferCards, "field 'postedOfferCards'", CardView.class);
  }

  @Override
  public void unbind() {
    PostedOffersListAdapters.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productnameTxt = null;
    target.productDetailsTxt = null;
    target.btnconfirm = null;
    target.postedOfferCards = null;
  }
}
