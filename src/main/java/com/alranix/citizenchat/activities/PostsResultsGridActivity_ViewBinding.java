/*
 * Binds PostsResultsGridActivity's views and click handlers in the same ButterKnife pattern. Seven
 * activity fields are filled from required views found by id, and two views get debouncing click
 * listeners. The scroll-to-top button is both a field and a click target, while the grid-swap view
 * only forwards clicks. unbind reverses all of this once and throws if called again.
 */
package com.alranix.citizenchat.activities;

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

public class PostsResultsGridActivity_ViewBinding implements Unbinder {
  private PostsResultsGridActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View view7f0a0cda;

  private View view7f0a0dff;

  public PostsResultsGridActivity_ViewBinding(PostsResultsGridActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PostsResultsGridActivity_ViewBinding(final PostsResultsGridActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails here rather than later.
    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the scrollTopBtn field and its click handler.
    view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    view7f0a0cda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopBtnClicked();
      }
    });
    // Bound for clicks only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.swap_to_grid, "method 'onGridBtnClick'");
    view7f0a0dff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PostsResultsGridActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    view7f0a0cda.setOnClickListener(null);
    view7f0a0cda = null;
    view7f0a0dff.setOnClickListener(null);
    view7f0a0dff = null;
  }
}
