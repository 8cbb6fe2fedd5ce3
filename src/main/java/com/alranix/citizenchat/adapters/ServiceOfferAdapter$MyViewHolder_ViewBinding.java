/*
 * Binds the name text and select button of one service-offer row into its holder and clears them
 * in unbind(), which throws if called again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ServiceOfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceOfferAdapter.MyViewHolder target;

  public ServiceOfferAdapter$MyViewHolder_ViewBinding(ServiceOfferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing offer_name or selected_btn view, or one of another type, makes this lookup throw
    // with the quoted field name.
    target.productname = Utils.findRequiredViewAsType(source, R.id.offer_name, "field 'productname'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ServiceOfferAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productname = null;
    target.selectedButton = null;
  }
}
