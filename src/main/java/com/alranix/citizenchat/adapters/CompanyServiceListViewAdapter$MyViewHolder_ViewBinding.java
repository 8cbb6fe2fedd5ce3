/*
 * Fills a CompanyServiceListViewAdapter.MyViewHolder with the six views of a service card, each
 * found by id in source and cast to its widget type. unbind() empties those fields again, but
 * first clears its own target reference, so calling it twice throws IllegalStateException.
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

public class CompanyServiceListViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyServiceListViewAdapter.MyViewHolder target;

  @UiThread
  public CompanyServiceListViewAdapter$MyViewHolder_ViewBinding(
      CompanyServiceListViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productPic = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'productPic'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'productTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.offpercentage = Utils.findRequiredViewAsType(source, R.id.offpercentage, "field 'offpercentage'", TextView.class);
    // The view with id off_tv goes to the field tv_off. Like every lookup here, it throws and
    // names that field if the id is missing or the type differs.
    target.tv_off = Utils.findRequiredViewAsType(source, R.id.off_tv, "field 'tv_off'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServiceListViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPic = null;
    target.productTitle = null;
    target.description = null;
    target.offpercentage = null;
    target.tv_off = null;
    target.card_view = null;
  }
}
