/*
 * Connects the fragment's two text views, its RecyclerView and the add-service click to views
 * looked up by id in the inflated layout. The constructor fails if a required id is missing or the
 * view has the wrong type. unbind clears the fields and the click listener, and can run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyServicesFragment_ViewBinding implements Unbinder {
  private CompanyServicesFragment target;

  /**
   * Holds the add-service view so unbind can remove its click listener after the fragment's field
   * has been cleared.
   */
  private View view7f0a00b8;

  @UiThread
  public CompanyServicesFragment_ViewBinding(final CompanyServicesFragment target, View source) {
    this.target = target;

    View view;
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addService, "field 'addServiceLabel' and method 'AddServiceClicked'");
    target.addServiceLabel = Utils.castView(view, R.id.addService, "field 'addServiceLabel'", TextView.class);
    view7f0a00b8 = view;
    // DebouncingOnClickListener ignores a quick repeat tap, so a double tap does not start two add
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddServiceClicked();
      }
    });
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServicesFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultTv = null;
    target.addServiceLabel = null;
    target.productRecyclerView = null;

    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
  }
}
