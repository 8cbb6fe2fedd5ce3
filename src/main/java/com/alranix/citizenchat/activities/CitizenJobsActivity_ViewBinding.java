/*
 * Connects CitizenJobsActivity's left-arrow view to backBtnClicked through a debouncing click
 * listener, and removes that listener on unbind; it binds no activity fields.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CitizenJobsActivity_ViewBinding implements Unbinder {
  private CitizenJobsActivity target;

  private View backBtnView;

  public CitizenJobsActivity_ViewBinding(CitizenJobsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitizenJobsActivity_ViewBinding(final CitizenJobsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks pd_btnLeftArrow, and names backBtnClicked in the error message.
    view = Utils.findRequiredView(source, R.id.pd_btnLeftArrow, "method 'backBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitizenJobsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled backBtnView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
