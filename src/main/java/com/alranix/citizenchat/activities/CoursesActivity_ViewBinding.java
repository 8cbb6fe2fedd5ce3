/*
 * Attaches debouncing click listeners to two views of a CoursesActivity layout: back_btn calls
 * backBtnClicked and img_search calls searchBtnClicked. No activity fields are assigned. Both
 * views are kept here so that unbind can remove their listeners and drop the reference to the
 * activity.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CoursesActivity_ViewBinding implements Unbinder {
  private CoursesActivity target;

  private View view7f0a014f;

  private View view7f0a07a9;

  public CoursesActivity_ViewBinding(CoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesActivity_ViewBinding(final CoursesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names the handler method, so the layout must contain
    // both back_btn and img_search.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'searchBtnClicked'");
    view7f0a07a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursesActivity target = this.target;
    // Once target has been cleared, any further call throws rather than running the cleanup a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a07a9.setOnClickListener(null);
    view7f0a07a9 = null;
  }
}
