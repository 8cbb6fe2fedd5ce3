/*
 * Binds DailyMomentsUsersFragment's views and routes the scroll-to-top button's clicks to
 * scrollTopBtnClicked. The bound views are two PlayerViewContainer lists (users_recyclerview and
 * grid_recyclerview), the root layout, empty message, refresh layout, spinner, load-more bar, the
 * button and the ccText image. Each lookup fails at once if the id is missing or the view has
 * another type. unbind clears all nine fields and the listener, and it can run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.PlayerViewContainer;

public class DailyMomentsUsersFragment_ViewBinding implements Unbinder {
  private DailyMomentsUsersFragment target;

  /**
   * Holds the button view so unbind can detach its listener after scrollTopBtn is nulled.
   */
  private View scrollTopBtnView;

  public DailyMomentsUsersFragment_ViewBinding(final DailyMomentsUsersFragment target,
      View source) {
    this.target = target;

    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    // The grid list is a separate PlayerViewContainer with its own id, bound alongside the users
    // list.
    target.gridRecyclerview = Utils.findRequiredViewAsType(source, R.id.grid_recyclerview, "field 'gridRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // Found once as a View and then cast, so the same instance carries both the field and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    scrollTopBtnView = view;
    // Debouncing collapses quick repeated taps into one call to scrollTopBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scrollTopBtnClicked();
      }
    });
    target.ccText = Utils.findRequiredViewAsType(source, R.id.cc_text, "field 'ccText'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyMomentsUsersFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.gridRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;
    target.ccText = null;

    // Detaching the listener drops the button's last reference to the fragment.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
  }
}
