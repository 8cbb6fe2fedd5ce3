/*
 * Hooks the img_backarrow view of NewsActivity to its gotoHomepage method with a debounced click
 * listener, and removes that listener on unbind. The view is held only for that removal, and a
 * second unbind throws because target is already null.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View backArrowView;

  /**
   * The decor view root means setContentView must have run first.
   */
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_backarrow, "method 'gotoHomepage'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
