/*
 * Connects ServiceFiltersActivity to its layout. The constructor finds the grid, the no-results
 * text and the results layout by id, and routes taps on the close button to closeBtnClicked
 * through a debounced listener. The one-argument form searches the activity's decor view, so the
 * content view must be set first. unbind clears those fields and the close listener, and throws if
 * called a second time.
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

public class ServiceFiltersActivity_ViewBinding implements Unbinder {
  private ServiceFiltersActivity target;

  /**
   * Close button, kept only so unbind can remove its listener.
   */
  private View view7f0a02b5;

  public ServiceFiltersActivity_ViewBinding(ServiceFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFiltersActivity_ViewBinding(final ServiceFiltersActivity target, View source) {
    this.target = target;

    View view;
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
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
    ServiceFiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.noResultTv = null;
    target.results_layout = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
