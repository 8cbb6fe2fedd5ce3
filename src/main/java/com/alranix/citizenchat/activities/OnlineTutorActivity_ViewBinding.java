/*
 * Looks up OnlineTutorActivity's bound views in its window and attaches debounced click listeners
 * to the filter button and the back arrow. The filter button is both stored in a field and wired
 * to filterPopup(), so it is fetched once with findRequiredView and then cast to ImageView. Any
 * missing required view makes the constructor throw. unbind() nulls every field and detaches both
 * listeners, and it can succeed only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class OnlineTutorActivity_ViewBinding implements Unbinder {
  private OnlineTutorActivity target;

  /**
   * Kept only so unbind() can detach the two click listeners.
   */
  private View view7f0a05ff;

  private View view7f0a07b2;

  @UiThread
  public OnlineTutorActivity_ViewBinding(OnlineTutorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTutorActivity_ViewBinding(final OnlineTutorActivity target, View source) {
    this.target = target;

    View view;
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    // The description names both the field and the method, so the exception for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.filter_btn, "field 'filter_btn' and method 'filterPopup'");
    target.filter_btn = Utils.castView(view, R.id.filter_btn, "field 'filter_btn'", ImageView.class);
    view7f0a05ff = view;
    // Debouncing stops a rapid second tap from creating and showing a second filter bottom sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterPopup();
      }
    });
    target.onlineTutorsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tutorsRecyclerview, "field 'onlineTutorsRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  /**
   * The target is cleared first and the local copy is used to null the fields; a repeated call
   * finds the target already null and throws.
   */
  @Override
  public void unbind() {
    OnlineTutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_name = null;
    target.filter_btn = null;
    target.onlineTutorsRecyclerview = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;

    view7f0a05ff.setOnClickListener(null);
    view7f0a05ff = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
