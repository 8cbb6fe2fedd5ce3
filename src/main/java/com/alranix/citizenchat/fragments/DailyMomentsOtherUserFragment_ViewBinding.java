/*
 * Binds DailyMomentsOtherUserFragment's views: the PlayerViewContainer list, root layout, empty
 * message, refresh layout, spinner, load-more bar and scroll-to-top button. It also routes the
 * button's clicks to scrollTopBtnClicked. unbind clears every bound field and removes the click
 * listener, and it can run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageButton;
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

public class DailyMomentsOtherUserFragment_ViewBinding implements Unbinder {
  private DailyMomentsOtherUserFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's own
   * scrollTopBtn field is nulled.
   */
  private View scrollTopBtnView;

  public DailyMomentsOtherUserFragment_ViewBinding(final DailyMomentsOtherUserFragment target,
      View source) {
    this.target = target;

    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first, because this one view serves both the scrollTopBtn field
    // and the click handler.
    View view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    scrollTopBtnView = view;
    // The debouncing listener collapses rapid repeated taps into one call to scrollTopBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scrollTopBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailyMomentsOtherUserFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
  }
}
