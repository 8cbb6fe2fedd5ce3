/*
 * Wires the two views of a ProductOfferAdapter row into its holder's fields and clears them again.
 * The constructor finds each view by id in the inflated row and casts it to the field's type.
 * unbind drops the holder reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductOfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductOfferAdapter.MyViewHolder target;

  @UiThread
  public ProductOfferAdapter$MyViewHolder_ViewBinding(ProductOfferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if the row has no view with that id or the
    // view is of another type.
    target.productname = Utils.findRequiredViewAsType(source, R.id.offer_name, "field 'productname'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOfferAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productname = null;
    target.selectedButton = null;
  }
}
