/*
 * Binds ProductFiltersActivity's product list, results layout and empty-result text, and routes
 * clicks on the close view to closeBtnClicked. The constructor must run after the layout is set.
 * unbind clears the fields and the listener, and throws if called twice.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProductFiltersActivity_ViewBinding implements Unbinder {
  private ProductFiltersActivity target;

  /**
   * Holds the close view only so unbind can remove its click listener.
   */
  private View view7f0a02b5;

  /**
   * Searches the window's decor view, so the activity's content must be set first.
   */
  public ProductFiltersActivity_ViewBinding(ProductFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductFiltersActivity_ViewBinding(final ProductFiltersActivity target, View source) {
    this.target = target;

    View view;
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
  public void unbind() {
    ProductFiltersActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.results_layout = null;
    target.noResultTv = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
