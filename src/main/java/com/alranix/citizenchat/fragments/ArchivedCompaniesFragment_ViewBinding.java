/*
 * Connects ArchivedCompaniesFragment's annotated fields to views in an inflated layout and clears
 * them again on unbind.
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

public class ArchivedCompaniesFragment_ViewBinding implements Unbinder {
  private ArchivedCompaniesFragment target;

  /**
   * Looks up each view by ID and casts it to the field's type. Each lookup is required, so a
   * missing ID or wrong type fails here, and the text names the field involved.
   */
  public ArchivedCompaniesFragment_ViewBinding(ArchivedCompaniesFragment target, View source) {
    this.target = target;

    target.followingCompaniesRecyclerview = Utils.findRequiredViewAsType(source, R.id.companies_recyclerview, "field 'followingCompaniesRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArchivedCompaniesFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds views from a destroyed layout.
    target.followingCompaniesRecyclerview = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.companyprofile_views_layout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
