/*
 * Connects the fragment's six view fields to views in an inflated layout and clears them again.
 * The constructor looks each view up by id in the given root and casts it to the field's type; a
 * missing view or one of another type makes the lookup throw, so the layout and the @BindView
 * fields must agree. unbind nulls the same fields and drops its target reference.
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

public class FollowingCompaniesFragment_ViewBinding implements Unbinder {
  private FollowingCompaniesFragment target;

  @UiThread
  public FollowingCompaniesFragment_ViewBinding(FollowingCompaniesFragment target, View source) {
    this.target = target;

    // The quoted field name is the one the lookup uses when it reports a missing or mistyped view.
    target.followingCompaniesRecyclerview = Utils.findRequiredViewAsType(source, R.id.companies_recyclerview, "field 'followingCompaniesRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingCompaniesFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followingCompaniesRecyclerview = null;
    target.empty_msg = null;
    target.companyprofile_views_layout = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
