/*
 * Connects MyProjectsFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType throws when a view is missing or has another type. unbind nulls
 * every field and the target reference, so a later unbind throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.PlayerViewContainer;

/**
 * ButterKnife.bind(this, view) in the fragment finds this class by the target's name followed by
 * _ViewBinding.
 */
public class MyProjectsFragment_ViewBinding implements Unbinder {
  private MyProjectsFragment target;

  /**
   * Must run on the main thread, because it reads the inflated view hierarchy.
   */
  @UiThread
  public MyProjectsFragment_ViewBinding(MyProjectsFragment target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message if this id is missing or has
    // the wrong type.
    target.dailymomentsPostsUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'dailymomentsPostsUsersRecyclerview'", PlayerViewContainer.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.storySearch = Utils.findRequiredViewAsType(source, R.id.story_search_input, "field 'storySearch'", EditText.class);
    target.scrollTopBtn = Utils.findRequiredViewAsType(source, R.id.scroll_top_btn, "field 'scrollTopBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectsFragment target = this.target;
    // Clearing target marks this binding as used, so a second unbind fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old views be garbage-collected while the fragment
    // instance stays alive.
    target.dailymomentsPostsUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
    target.storySearch = null;
    target.scrollTopBtn = null;
  }
}
