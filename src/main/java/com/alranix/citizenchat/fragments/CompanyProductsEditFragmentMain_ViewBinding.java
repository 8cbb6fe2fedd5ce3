/*
 * Connects CompanyProductsEditFragmentMain to its inflated layout. The constructor looks up the
 * offers, services and products TextViews, stores them in the fragment's fields and routes each
 * one's clicks to the matching tab handler. unbind reverses this by clearing the fields and
 * removing the listeners.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyProductsEditFragmentMain_ViewBinding implements Unbinder {
  private CompanyProductsEditFragmentMain target;

  /**
   * Each of the three view fields keeps a clicked view so unbind can still remove its listener
   * after the fragment's fields are cleared.
   */
  private View view7f0a0b62;

  private View view7f0a0a65;

  private View view7f0a0d3b;

  public CompanyProductsEditFragmentMain_ViewBinding(
      final CompanyProductsEditFragmentMain target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView, so a layout without these buttons fails here rather than later.
    view = Utils.findRequiredView(source, R.id.offersButton, "field 'offersButton' and method 'OffersButtonClick'");
    target.offersButton = Utils.castView(view, R.id.offersButton, "field 'offersButton'", TextView.class);
    view7f0a0a65 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OffersButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.servicesButton, "field 'servicesButton' and method 'ServicesButtonClick'");
    target.servicesButton = Utils.castView(view, R.id.servicesButton, "field 'servicesButton'", TextView.class);
    view7f0a0d3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ServicesButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.productsButton, "field 'productsButton' and method 'ProductsButtonClick'");
    target.productsButton = Utils.castView(view, R.id.productsButton, "field 'productsButton'", TextView.class);
    view7f0a0b62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProductsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProductsEditFragmentMain target = this.target;
    // A second unbind call throws instead of reaching the listener fields after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offersButton = null;
    target.servicesButton = null;
    target.productsButton = null;

    view7f0a0a65.setOnClickListener(null);
    view7f0a0a65 = null;
    view7f0a0d3b.setOnClickListener(null);
    view7f0a0d3b = null;
    view7f0a0b62.setOnClickListener(null);
    view7f0a0b62 = null;
  }
}
