/*
 * Binds the recycler view, the no-results text and the results layout of
 * NearbyCompanyFiltersActivity from a view tree, and sends close-button clicks to its
 * closeBtnClicked method. The constructor must run after the layout is set, because each required
 * lookup throws when its id is missing from the tree.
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

 public class NearbyCompanyFiltersActivity_ViewBinding implements Unbinder {
  private NearbyCompanyFiltersActivity target;

  private View view7f0a02b5;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public NearbyCompanyFiltersActivity_ViewBinding(NearbyCompanyFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyCompanyFiltersActivity_ViewBinding(final NearbyCompanyFiltersActivity target,
      View source) {
    this.target = target;

    View view;
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view7f0a02b5 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so closeBtnClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyCompanyFiltersActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.noResultTv = null;
    target.results_layout = null;

    // Detaching the listener drops the anonymous class, which holds the activity.
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
