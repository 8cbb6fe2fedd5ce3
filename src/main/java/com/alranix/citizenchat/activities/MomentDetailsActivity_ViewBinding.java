/*
 * Connects MomentDetailsActivity's grid and close buttons to its click methods and later
 * disconnects them. The one-argument constructor binds against the activity's decor view. The
 * other looks each view up by ID and fails if it is missing, keeping the view so unbind can clear
 * its listener. unbind can run only once; a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MomentDetailsActivity_ViewBinding implements Unbinder {
  private MomentDetailsActivity target;

  private View view7f0a0dff;

  private View view7f0a02b5;

  public MomentDetailsActivity_ViewBinding(MomentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentDetailsActivity_ViewBinding(final MomentDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.swap_to_grid, "method 'onGridBtnClick'");
    view7f0a0dff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'backButtonClicked'");
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0dff.setOnClickListener(null);
    view7f0a0dff = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
