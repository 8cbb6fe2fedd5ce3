/*
 * Binds MyProjectsActivity's back button to its back_btn field and sends debounced clicks on it to
 * backclicked. unbind() nulls that field and removes the listener, and throws if called a second
 * time.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MyProjectsActivity_ViewBinding implements Unbinder {
  private MyProjectsActivity target;

  /**
   * Kept so unbind() can remove the listener it set.
   */
  private View backBtnView;

  public MyProjectsActivity_ViewBinding(MyProjectsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectsActivity_ViewBinding(final MyProjectsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backclicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before cleanup, so the next call to unbind finds null and throws.
    MyProjectsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
