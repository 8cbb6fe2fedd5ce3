/*
 * Wires a posts-on-another-profile fragment to its inflated layout: the constructor looks up each
 * required view under `source`, stores it in the fragment's fields, and hooks the scroll-to-top
 * button to the fragment's handler. `unbind` later nulls those same fields and detaches the click
 * listener. The binding must be built after the layout exists and unbound exactly once, since a
 * second `unbind` throws.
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

public class MobileOthersProfilePostsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` uses a null here to detect that the
   * bindings were already cleared.
   */
  private MobileOthersProfilePostsFragment target;

  /**
   * Kept separately from `target.scrollTopBtn` so `unbind` can still reach the button to remove
   * its listener after the fragment's field is nulled.
   */
  private View scrollTopBtnView;

  public MobileOthersProfilePostsFragment_ViewBinding(
      final MobileOthersProfilePostsFragment target, View source) {
    this.target = target;

    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // Fetched as a plain `View` and then cast, because the same lookup serves both the field and
    // the click method; the description string names both so a missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    scrollTopBtnView = view;
    // The anonymous listener holds the final `target`, so the button keeps the fragment reachable
    // until `unbind` clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopBtnClicked();
      }
    });
    target.addpostlayout = Utils.findRequiredViewAsType(source, R.id.addpost_layout, "field 'addpostlayout'", ConstraintLayout.class);
    target.nopostsimg = Utils.findRequiredViewAsType(source, R.id.noposts_img, "field 'nopostsimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobileOthersProfilePostsFragment target = this.target;
    // `this.target` is nulled before any field is touched, so a repeated call fails here rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;
    target.addpostlayout = null;
    target.nopostsimg = null;

    // Listener removal comes after the field clearing and relies on `scrollTopBtnView` still
    // holding the button saved in the constructor.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
  }
}
