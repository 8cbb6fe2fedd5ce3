/*
 * Fills the eight view fields of a JobFiltersViewAdapter.MyViewHolder by resource id from an
 * inflated card row, and nulls them again in unbind. The constructor does all lookups at once, and
 * unbind may run only once per instance.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class JobFiltersViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private JobFiltersViewAdapter.MyViewHolder target;

  public JobFiltersViewAdapter$MyViewHolder_ViewBinding(JobFiltersViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from source or its view is
    // not of the given class, so the card layout must contain all eight ids.
    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.premium_user_symbol = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premium_user_symbol'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'productTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceSymbol = Utils.findRequiredViewAsType(source, R.id.priceSymbol, "field 'priceSymbol'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    JobFiltersViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPic = null;
    target.premium_user_symbol = null;
    target.productTitle = null;
    target.companyName = null;
    target.price = null;
    target.priceSymbol = null;
    target.description = null;
    target.card_view = null;
  }
}
