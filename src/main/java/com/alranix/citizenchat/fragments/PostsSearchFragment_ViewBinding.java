/*
 * Wires PostsSearchFragment's @BindView fields and its scroll-to-top click handler to views in the
 * inflated layout, and undoes both in unbind. The constructor looks up each required view by ID
 * and type and assigns it straight to the fragment's package-visible fields.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.PlayerViewContainer;

public class PostsSearchFragment_ViewBinding implements Unbinder {
  private PostsSearchFragment target;

  /**
   * Holds the scroll-to-top button so unbind can detach its click listener.
   */
  private View view7f0a0cda;

  @UiThread
  public PostsSearchFragment_ViewBinding(final PostsSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    view7f0a0cda = view;
    // A debouncing listener drops rapid repeat taps before calling scrollTopBtnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTopBtnClicked();
      }
    });
    target.nopostsimg = Utils.findRequiredViewAsType(source, R.id.noposts_img, "field 'nopostsimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostsSearchFragment target = this.target;
    // A second unbind fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer references the views after unbinding.
    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;
    target.nopostsimg = null;

    view7f0a0cda.setOnClickListener(null);
    view7f0a0cda = null;
  }
}
