/*
 * Looks up six required views of NewsFeedDetailPage by id in the given root and stores each, cast
 * to its type, in the matching activity field; no click listeners are set. unbind nulls those
 * fields and may be called only once.
 */
package com.alranix.citizenchat.activities;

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

public class NewsFeedDetailPage_ViewBinding implements Unbinder {
  private NewsFeedDetailPage target;

  /**
   * Searches from the window's decor view, so each id must be present in the activity's current
   * content view, or the lookup throws an IllegalStateException.
   */
  public NewsFeedDetailPage_ViewBinding(NewsFeedDetailPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsFeedDetailPage_ViewBinding(NewsFeedDetailPage target, View source) {
    this.target = target;

    target.suggestedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'suggestedUsersRecyclerview'", RecyclerView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind fail at the
    // null check.
    NewsFeedDetailPage target = this.target;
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
