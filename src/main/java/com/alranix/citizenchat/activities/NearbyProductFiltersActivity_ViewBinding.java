/*
 * Connects NearbyProductFiltersActivity's annotated fields and close handler to views found under
 * a root view. The three fields are looked up by id and cast, and the close button gets a
 * debouncing click listener that calls closeBtnClicked. unbind reverses this by nulling the fields
 * and detaching the listener, and it may run only once.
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

public class NearbyProductFiltersActivity_ViewBinding implements Unbinder {
  private NearbyProductFiltersActivity target;

  /**
   * Kept so unbind can remove the click listener set on the close button.
   */
  private View view7f0a02b5;

  @UiThread
  public NearbyProductFiltersActivity_ViewBinding(NearbyProductFiltersActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyProductFiltersActivity_ViewBinding(final NearbyProductFiltersActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or has another type.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view7f0a02b5 = view;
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
    NearbyProductFiltersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.results_layout = null;
    target.noResultTv = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
