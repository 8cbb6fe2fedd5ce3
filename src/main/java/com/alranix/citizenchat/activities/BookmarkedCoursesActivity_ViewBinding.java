/*
 * Binds BookmarkedCoursesActivity's list, spinner and message fields to views under the given root
 * and sends back-button taps to onBackBtnClicked. unbind clears these again.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class BookmarkedCoursesActivity_ViewBinding implements Unbinder {
  private BookmarkedCoursesActivity target;

  private View view7f0a0153;

  @UiThread
  public BookmarkedCoursesActivity_ViewBinding(BookmarkedCoursesActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkedCoursesActivity_ViewBinding(final BookmarkedCoursesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is missing or the view is of a different type.
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_courses_recyclerview, "field 'coursesRecyclerView'", RecyclerView.class);
    target.allCoursesSpinKitView = Utils.findRequiredViewAsType(source, R.id.all_courses_spin_kit, "field 'allCoursesSpinKitView'", SpinKitView.class);
    target.infoMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'infoMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btnshow, "method 'onBackBtnClicked'");
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkedCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRecyclerView = null;
    target.allCoursesSpinKitView = null;
    target.infoMessageTv = null;

    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
  }
}
