/*
 * Binds six views of a CoursesListActivity layout into its fields and attaches debouncing click
 * handlers to three of them: the filter icon, the search icon and the back button. The filter and
 * search views are both a field and a click target, so one lookup is cast to the field's type and
 * also kept for its listener. unbind nulls the six fields, detaches the three listeners and throws
 * if it is called again.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CoursesListActivity_ViewBinding implements Unbinder {
  private CoursesListActivity target;

  private View view7f0a0792;

  private View view7f0a07a9;

  private View view7f0a014f;

  public CoursesListActivity_ViewBinding(CoursesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesListActivity_ViewBinding(final CoursesListActivity target, View source) {
    this.target = target;

    View view;
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_courses_recyclerview, "field 'coursesRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the handler, and castView throws if the view found is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'filter_icon' and method 'filterclicked'");
    target.filter_icon = Utils.castView(view, R.id.img_filter, "field 'filter_icon'", ImageView.class);
    view7f0a0792 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap does not open two filter dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterclicked();
      }
    });
    target.allCoursesSpinKitView = Utils.findRequiredViewAsType(source, R.id.all_courses_spin_kit, "field 'allCoursesSpinKitView'", SpinKitView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_allcourses, "field 'categoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'searchBtn' and method 'searchBtnClicked'");
    // Same pattern as the filter icon, except the view must be an ImageButton.
    target.searchBtn = Utils.castView(view, R.id.img_search, "field 'searchBtn'", ImageButton.class);
    view7f0a07a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnClicked();
      }
    });
    // The back button has a handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursesListActivity target = this.target;
    // Once target has been cleared, further calls throw instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRecyclerView = null;
    target.filter_icon = null;
    target.allCoursesSpinKitView = null;
    target.swipeRefreshLayout = null;
    target.categoryName = null;
    target.searchBtn = null;

    // These views outlive the nulled activity fields, so their listeners are removed here to
    // release the activity.
    view7f0a0792.setOnClickListener(null);
    view7f0a0792 = null;
    view7f0a07a9.setOnClickListener(null);
    view7f0a07a9 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
