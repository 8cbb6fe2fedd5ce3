/*
 * Binds a CompanyFollowersActivity's fields to the views of its followers screen and sends
 * back-arrow clicks to its backArrowClicked method. The constructor looks up each view under the
 * given root and writes it into the activity. It also keeps the back-arrow view so that unbind can
 * later detach the click listener and clear every field. unbind may run once per binding; a second
 * call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CompanyFollowersActivity_ViewBinding implements Unbinder {
  private CompanyFollowersActivity target;

  private View view7f0a07b2;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public CompanyFollowersActivity_ViewBinding(CompanyFollowersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyFollowersActivity_ViewBinding(final CompanyFollowersActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.companyFollowersRecyclerview = Utils.findRequiredViewAsType(source, R.id.followers_recycleview, "field 'companyFollowersRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backArrowClicked'");
    view7f0a07b2 = view;
    // The anonymous listener captures target, so the clicked view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyFollowersActivity target = this.target;
    // Clearing this.target before anything else is what makes a repeated unbind fail here instead
    // of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_msg = null;
    target.companyFollowersRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;

    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
