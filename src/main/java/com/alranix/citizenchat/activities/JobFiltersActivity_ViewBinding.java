/*
 * Wires JobFiltersActivity's views. The constructor looks up the grid, the no-results text and the
 * results layout by id, stores them in the activity's fields, and attaches a click listener to
 * close_btn that calls closeBtnClicked; unbind undoes all of it.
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

public class JobFiltersActivity_ViewBinding implements Unbinder {
  private JobFiltersActivity target;

  private View view2131362485;

  public JobFiltersActivity_ViewBinding(JobFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobFiltersActivity_ViewBinding(final JobFiltersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // another type.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.results_layout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'results_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    // The view is kept in view2131362485 so unbind can remove its listener later.
    view2131362485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobFiltersActivity target = this.target;
    // Unbinding twice fails at once because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.noResultTv = null;
    target.results_layout = null;

    view2131362485.setOnClickListener(null);
    view2131362485 = null;
  }
}
