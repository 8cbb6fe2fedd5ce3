/*
 * Connects CCHealthMomentFragment's views to an inflated layout; the users_recyclerview id is read
 * as a PlayerViewContainer. It also routes clicks on scroll_top_btn to the fragment's
 * scrollTopBtnClicked through a debouncing listener. The button's view is kept in its own field,
 * so unbind can detach that listener after nulling the target's fields. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.PlayerViewContainer;

public class CCHealthMomentFragment_ViewBinding implements Unbinder {
  private CCHealthMomentFragment target;

  /**
   * Holds the button so unbind can remove its click listener; the target's own button field has
   * been nulled by then.
   */
  private View scrollTopBtnView;

  @UiThread
  public CCHealthMomentFragment_ViewBinding(final CCHealthMomentFragment target, View source) {
    this.target = target;

    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The raw view is looked up once and serves both for the typed field and for the listener. The
    // message names the field and the method for when the view is missing.
    view = Utils.findRequiredView(source, R.id.scroll_top_btn, "field 'scrollTopBtn' and method 'scrollTopBtnClicked'");
    target.scrollTopBtn = Utils.castView(view, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
    scrollTopBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scrollTopBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CCHealthMomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.scrollTopBtn = null;

    // Detaching the listener stops the button from keeping a reference to the fragment through the
    // captured target.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
  }
}
