/*
 * Connects CourseSearchActivity's view fields to views in its inflated layout by id and attaches
 * click handlers for the clear icon and back arrow; unbind reverses all of it. Each lookup throws
 * if the layout lacks the id, so the layout must contain every bound view.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  private View view7f0a02b0;

  private View view7f0a07b2;

  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // With only the activity given, the window's decor view is used as the root in which views are
    // looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchFriends = Utils.findRequiredViewAsType(source, R.id.search_people, "field 'searchFriends'", EditText.class);
    // The clear icon is bound both as a field and as a click target, so the same view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_courses_recyclerview, "field 'coursesRecyclerView'", RecyclerView.class);
    target.allCoursesSpinKitView = Utils.findRequiredViewAsType(source, R.id.all_courses_spin_kit, "field 'allCoursesSpinKitView'", SpinKitView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseSearchActivity target = this.target;
    // A second unbind throws, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFriends = null;
    target.clearedittext = null;
    target.constraintlayout1 = null;
    target.coursesRecyclerView = null;
    target.allCoursesSpinKitView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.empty_msg = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
