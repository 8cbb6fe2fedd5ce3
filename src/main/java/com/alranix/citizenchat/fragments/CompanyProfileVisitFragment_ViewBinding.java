/*
 * Connects the annotated view fields of CompanyProfileVisitFragment to views found under a given
 * root view, and clears them again. The constructor looks up each id in source and assigns it to
 * the fragment with the expected view type; unbind sets those fields and the stored target back to
 * null.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CompanyProfileVisitFragment_ViewBinding implements Unbinder {
  private CompanyProfileVisitFragment target;

  @UiThread
  public CompanyProfileVisitFragment_ViewBinding(CompanyProfileVisitFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the message names the
    // field.
    target.profileVisitsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'profileVisitsRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.profile_views_layout = Utils.findRequiredViewAsType(source, R.id.profile_views_layout, "field 'profile_views_layout'", ConstraintLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileVisitFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views it was bound to.
    target.profileVisitsRecyclerview = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.profile_views_layout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
