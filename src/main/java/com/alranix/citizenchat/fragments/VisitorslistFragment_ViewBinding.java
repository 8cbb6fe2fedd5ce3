/*
 * Ties the visitors fragment's fields to the views of its inflated layout by id, and clears them
 * again. The constructor finds each required view under the root and casts it to the field's type.
 * unbind nulls the same six fields so that the fragment no longer holds the old view tree.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class VisitorslistFragment_ViewBinding implements Unbinder {
  private VisitorslistFragment target;

  /**
   * Each lookup throws an error that names the field if the id is missing or the view has a
   * different type, so the layout must contain all six ids.
   */
  public VisitorslistFragment_ViewBinding(VisitorslistFragment target, View source) {
    this.target = target;

    target.profileVisitsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'profileVisitsRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.profile_views_layout = Utils.findRequiredViewAsType(source, R.id.profile_views_layout, "field 'profile_views_layout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VisitorslistFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileVisitsRecyclerview = null;
    target.empty_msg = null;
    target.profile_views_layout = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
