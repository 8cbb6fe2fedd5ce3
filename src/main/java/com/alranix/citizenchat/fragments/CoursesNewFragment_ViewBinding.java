/*
 * Connects a CoursesNewFragment to its inflated layout. The constructor looks up each required
 * view in source, casts it into the matching field of target, and attaches debounced click
 * listeners that forward taps to the fragment's handler methods. Views that get a listener are
 * also kept in private fields so that unbind can detach those listeners later. unbind undoes the
 * work once: it drops the target reference, nulls all twelve bound fields on the fragment and
 * removes all six listeners, and any later call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageButton;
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

public class CoursesNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CoursesNewFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other View fields below
   * serve the same role for their own views.
   */
  private View view7f0a0792;

  private View view7f0a0736;

  private View view7f0a0f31;

  private View view7f0a1041;

  private View view7f0a07a9;

  private View view7f0a0894;

  /**
   * The required-view lookups throw when an id is missing from source or the view has the wrong
   * type, so the layout must contain every id used here; the quoted field and method names only
   * feed those error messages.
   */
  public CoursesNewFragment_ViewBinding(final CoursesNewFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each of those views is
    // looked up once and then cast.
    View view;
    target.yourcoursesrecyclerview = Utils.findRequiredViewAsType(source, R.id.yourcourses_recylerview, "field 'yourcoursesrecyclerview'", RecyclerView.class);
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_courses_recyclerview, "field 'coursesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'filter_icon' and method 'filterclicked'");
    target.filter_icon = Utils.castView(view, R.id.img_filter, "field 'filter_icon'", ImageView.class);
    view7f0a0792 = view;
    // A debouncing listener drops a click that arrives before the previous click has been released
    // on the main thread, so a quick double tap calls filterclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton2, "field 'menuBtn' and method 'openMenuPopup'");
    target.menuBtn = Utils.castView(view, R.id.imageButton2, "field 'menuBtn'", ImageButton.class);
    view7f0a0736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenuPopup();
      }
    });
    target.yourCoursesSpinKitView = Utils.findRequiredViewAsType(source, R.id.your_courses_spin_kit, "field 'yourCoursesSpinKitView'", SpinKitView.class);
    target.allCoursesSpinKitView = Utils.findRequiredViewAsType(source, R.id.all_courses_spin_kit, "field 'allCoursesSpinKitView'", SpinKitView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_allcourses, "field 'categoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Yourcourses, "field 'yourcourses' and method 'maletvclicked'");
    target.yourcourses = Utils.castView(view, R.id.tv_Yourcourses, "field 'yourcourses'", TextView.class);
    view7f0a0f31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onlineTutor, "field 'onlineTuotor', method 'onlinetutorclicked', and method 'femaletvclicked'");
    target.onlineTuotor = Utils.castView(view, R.id.tv_onlineTutor, "field 'onlineTuotor'", TextView.class);
    view7f0a1041 = view;
    // One tap runs two handlers in a fixed order: onlinetutorclicked first, then femaletvclicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlinetutorclicked();
        target.femaletvclicked();
      }
    });
    target.yourCoursesLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout39, "field 'yourCoursesLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    // img_search and join_conference have no field in the fragment; they are looked up only to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'searchBtnClicked'");
    view7f0a07a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_conference, "method 'videoConfclicked'");
    view7f0a0894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoConfclicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursesNewFragment target = this.target;
    // The first call sets this.target to null, so a second call throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to its views lets them be collected once the layout is
    // discarded.
    target.yourcoursesrecyclerview = null;
    target.coursesRecyclerView = null;
    target.filter_icon = null;
    target.menuBtn = null;
    target.yourCoursesSpinKitView = null;
    target.allCoursesSpinKitView = null;
    target.swipeRefreshLayout = null;
    target.categoryName = null;
    target.yourcourses = null;
    target.onlineTuotor = null;
    target.yourCoursesLayout = null;
    target.progressBar = null;

    // The listeners are anonymous classes that capture target, so each one is removed before its
    // view reference is cleared.
    view7f0a0792.setOnClickListener(null);
    view7f0a0792 = null;
    view7f0a0736.setOnClickListener(null);
    view7f0a0736 = null;
    view7f0a0f31.setOnClickListener(null);
    view7f0a0f31 = null;
    view7f0a1041.setOnClickListener(null);
    view7f0a1041 = null;
    view7f0a07a9.setOnClickListener(null);
    view7f0a07a9 = null;
    view7f0a0894.setOnClickListener(null);
    view7f0a0894 = null;
  }
}
