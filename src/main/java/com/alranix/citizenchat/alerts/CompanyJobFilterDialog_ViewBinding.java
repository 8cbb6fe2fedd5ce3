/*
 * Connects CompanyJobFilterDialog's layout to its fields and click methods. The constructor finds
 * each view, stores the two layouts in the dialog's fields and routes clicks on them and on the
 * done button to the matching methods. unbind reverses this by clearing the fields and the
 * listeners. Views are looked up in the window's decor view, so the dialog's content view must
 * already be set.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyJobFilterDialog_ViewBinding implements Unbinder {
  private CompanyJobFilterDialog target;

  private View connectionlayoutView;

  private View experiencelayoutView;

  private View donebuttonView;

  @UiThread
  public CompanyJobFilterDialog_ViewBinding(CompanyJobFilterDialog target) {
    // Uses the dialog window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyJobFilterDialog_ViewBinding(final CompanyJobFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.connectionlayout, "field 'connectionlayout' and method 'connectionclicked'");
    target.connectionlayout = Utils.castView(view, R.id.connectionlayout, "field 'connectionlayout'", ConstraintLayout.class);
    connectionlayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next frame after a handled
    // click, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectionclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experiencelayout, "field 'experiencelayout' and method 'experienceclicked'");
    target.experiencelayout = Utils.castView(view, R.id.experiencelayout, "field 'experiencelayout'", ConstraintLayout.class);
    experiencelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceclicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_done, "method 'donebuttonclicked'");
    donebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donebuttonclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyJobFilterDialog target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionlayout = null;
    target.experiencelayout = null;

    // Removing the listeners stops the views from holding references to the dialog.
    connectionlayoutView.setOnClickListener(null);
    connectionlayoutView = null;
    experiencelayoutView.setOnClickListener(null);
    experiencelayoutView = null;
    donebuttonView.setOnClickListener(null);
    donebuttonView = null;
  }
}
