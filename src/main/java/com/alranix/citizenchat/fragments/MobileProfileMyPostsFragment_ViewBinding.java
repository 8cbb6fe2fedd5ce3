/*
 * Connects a MobileProfileMyPostsFragment to the views under a root view, using ButterKnife
 * helpers. The constructor looks up each required view by id and stores it in a field of the
 * fragment. It also attaches click listeners to the scroll-to-top button and the add-post layout,
 * and each listener forwards to a method of the fragment. unbind must be called once, after the
 * views are no longer used; it clears the fragment's view fields and detaches both listeners.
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

/**
 * Holds the fragment plus the two clickable views, so that unbind can undo every assignment and
 * listener the constructor made.
 */
public class MobileProfileMyPostsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MobileProfileMyPostsFragment target;

  /**
   * Scroll-to-top button, kept only so unbind can remove its click listener.
   */
  private View view2131364059;

  /**
   * Add-post layout, kept for the same reason as the button above.
   */
  private View view2131364057;

  public MobileProfileMyPostsFragment_ViewBinding(final MobileProfileMyPostsFragment target,
      View source) {
    this.target = target;

    View view;
    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // findRequiredView throws IllegalStateException when source has no view with this id, quoting
    // the description string; castView then checks that the found view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    view2131364059 = view;
    // A debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // does not run scrollTopBtnClicked once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addpost_layout, "field 'addpostlayout' and method 'addpostclicked'");
    target.addpostlayout = Utils.castView(view, R.id.addpost_layout, "field 'addpostlayout'", ConstraintLayout.class);
    view2131364057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addpostclicked();
      }
    });
    target.nopostsimg = Utils.findRequiredViewAsType(source, R.id.noposts_img, "field 'nopostsimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobileProfileMyPostsFragment target = this.target;
    // A repeated unbind fails here with a clear message instead of calling setOnClickListener on
    // view fields that are already null.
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

    // Each anonymous listener captures target, so the listeners are removed before the views are
    // dropped; otherwise a view that outlives the fragment would keep it reachable.
    view2131364059.setOnClickListener(null);
    view2131364059 = null;
    view2131364057.setOnClickListener(null);
    view2131364057 = null;
  }
}
