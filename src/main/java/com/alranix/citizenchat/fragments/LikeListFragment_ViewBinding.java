/*
 * Connects LikeListFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up six ids in the source view and assigns each to its field, failing
 * with the quoted field name if a view is missing or of another type. unbind nulls the same fields
 * and can run once.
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

public class LikeListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private LikeListFragment target;

  public LikeListFragment_ViewBinding(LikeListFragment target, View source) {
    this.target = target;

    target.profileLikesRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'profileLikesRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.profile_views_layout = Utils.findRequiredViewAsType(source, R.id.profile_views_layout, "field 'profile_views_layout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LikeListFragment target = this.target;
    // A second unbind finds the target already gone and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileLikesRecyclerview = null;
    target.empty_msg = null;
    target.profile_views_layout = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
