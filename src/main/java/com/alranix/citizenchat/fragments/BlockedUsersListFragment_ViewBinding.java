/*
 * Connects BlockedUsersListFragment's six view fields to an inflated layout and later disconnects
 * them. The constructor looks each field up by id, and each lookup fails when the view is missing
 * or has a different type. unbind nulls those fields along with its own target reference, so
 * calling it a second time throws IllegalStateException.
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

public class BlockedUsersListFragment_ViewBinding implements Unbinder {
  private BlockedUsersListFragment target;

  @UiThread
  public BlockedUsersListFragment_ViewBinding(BlockedUsersListFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the exception raised when this lookup fails.
    target.blockedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'blockedUsersRecyclerview'", RecyclerView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedUsersListFragment target = this.target;
    // The target reference is nulled before the fields are cleared, so a repeated unbind finds it
    // null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
