/*
 * Wires BlogsListActivity's view fields to views found under the given root and routes back-button
 * taps to onBackBtnClicked. The constructor must run after the layout is set, and unbind later
 * nulls the fields and detaches the click listener.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class BlogsListActivity_ViewBinding implements Unbinder {
  private BlogsListActivity target;

  private View view7f0a014f;

  @UiThread
  public BlogsListActivity_ViewBinding(BlogsListActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogsListActivity_ViewBinding(final BlogsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view is of another type, naming the
    // field in the message.
    target.blogsRecyclerView = Utils.findRequiredViewAsType(source, R.id.blogs_recyclerview, "field 'blogsRecyclerView'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.blogs_spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.no_blog_tv, "field 'empty_msg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view7f0a014f = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // gives one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlogsListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogsRecyclerView = null;
    target.spinKitView = null;
    target.empty_msg = null;
    target.progressBar = null;
    target.titleTv = null;

    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
