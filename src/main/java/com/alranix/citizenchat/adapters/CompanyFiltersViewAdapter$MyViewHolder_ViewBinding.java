/*
 * Connects each view field of a CompanyFiltersViewAdapter.MyViewHolder to its view inside a card
 * row, and later clears those fields. The constructor looks up eight views by id, including the
 * CardView, with Utils.findRequiredViewAsType. That call throws if an id is absent or the view has
 * the wrong type. unbind nulls the same eight fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyFiltersViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyFiltersViewAdapter.MyViewHolder target;

  public CompanyFiltersViewAdapter$MyViewHolder_ViewBinding(
      CompanyFiltersViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'productTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.jobCount = Utils.findRequiredViewAsType(source, R.id.jobCount, "field 'jobCount'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    CompanyFiltersViewAdapter.MyViewHolder target = this.target;
    // A second unbind call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPic = null;
    target.productTitle = null;
    target.companyName = null;
    target.price = null;
    target.priceSymbol = null;
    target.description = null;
    target.jobCount = null;
    target.card_view = null;
  }
}
