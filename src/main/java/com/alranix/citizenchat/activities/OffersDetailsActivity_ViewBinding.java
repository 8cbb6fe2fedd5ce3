/*
 * Binds OffersDetailsActivity's description TextView from the activity's window. unbind() nulls
 * that field again, and unbinding a second time throws IllegalStateException.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OffersDetailsActivity_ViewBinding implements Unbinder {
  private OffersDetailsActivity target;

  @UiThread
  public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target) {
    // Searches the decor view, so it must run after setContentView, or the required-view lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target, View source) {
    this.target = target;

    target.productdescription = Utils.findRequiredViewAsType(source, R.id.tv_productdescription, "field 'productdescription'", TextView.class);
  }

  @Override
  public void unbind() {
    OffersDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productdescription = null;
  }
}
