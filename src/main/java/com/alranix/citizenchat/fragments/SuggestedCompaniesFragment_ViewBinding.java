/*
 * Links the fragment to its inflated layout by looking up six views by ID and assigning each to
 * the matching field with a type check. A missing or wrongly typed view fails at bind time, and
 * the field name is given in the error. unbind clears the fragment reference and then all six
 * fields.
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

public class SuggestedCompaniesFragment_ViewBinding implements Unbinder {
  private SuggestedCompaniesFragment target;

  public SuggestedCompaniesFragment_ViewBinding(SuggestedCompaniesFragment target, View source) {
    this.target = target;

    target.suggestedCompaniesRecyclerview = Utils.findRequiredViewAsType(source, R.id.companies_recyclerview, "field 'suggestedCompaniesRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SuggestedCompaniesFragment target = this.target;
    // The reference is nulled before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedCompaniesRecyclerview = null;
    target.empty_msg = null;
    target.companyprofile_views_layout = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
