/*
 * Connects CompanyFiltersActivity's annotated fields and close-button handler to views. The
 * constructor looks up each view by id in the given root, which defaults to the window's decor
 * view, and installs a click listener that calls closeBtnClicked. unbind clears those references
 * and the listener, and can succeed only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyFiltersActivity_ViewBinding implements Unbinder {
  private CompanyFiltersActivity target;

  /**
   * Keeps the close button so unbind can detach its listener.
   */
  private View view7f0a02b5;

  @UiThread
  public CompanyFiltersActivity_ViewBinding(CompanyFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyFiltersActivity_ViewBinding(final CompanyFiltersActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view7f0a02b5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so closeBtnClicked is not run twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFiltersActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.noResultTv = null;
    target.results_layout = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
