/*
 * Connects CompanyBlockedUsersListFragment's six view fields to the views with matching ids in the
 * given layout, and clears them again on unbind. A missing id or a view of another type makes
 * findRequiredViewAsType throw in the constructor, naming the quoted field in the message.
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

public class CompanyBlockedUsersListFragment_ViewBinding implements Unbinder {
  private CompanyBlockedUsersListFragment target;

  public CompanyBlockedUsersListFragment_ViewBinding(CompanyBlockedUsersListFragment target,
      View source) {
    this.target = target;

    target.blockedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'blockedUsersRecyclerview'", RecyclerView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CompanyBlockedUsersListFragment target = this.target;
    // unbind works only once: it drops target first, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any callback that still runs must not
    // touch them.
    target.blockedUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
