/*
 * Connects the six @BindView fields of DailyMomentsNewsFeedFragment to views in its inflated
 * layout, and clears them again. The constructor looks each view up by id and casts it to the
 * field's type. A missing id or wrong type fails right there, with the quoted field name in the
 * message.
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

public class DailyMomentsNewsFeedFragment_ViewBinding implements Unbinder {
  private DailyMomentsNewsFeedFragment target;

  public DailyMomentsNewsFeedFragment_ViewBinding(DailyMomentsNewsFeedFragment target,
      View source) {
    this.target = target;

    // Each lookup searches the given source view, so the fragment must pass the layout it just
    // inflated.
    target.suggestedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'suggestedUsersRecyclerview'", RecyclerView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DailyMomentsNewsFeedFragment target = this.target;
    // unbind works once: the first call nulls target, so any later call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
