/*
 * Binds only methods: it finds the two buttons in the location dialog's layout and attaches
 * debounced click listeners that call onYESclicked and onNOclicked. unbind detaches both
 * listeners. No fields of the dialog are assigned.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  private View btnYesView;
  private View btnNoView;

  @UiThread
  public LocationDialog_ViewBinding(LocationDialog target) {
    // Looks the buttons up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDialog_ViewBinding(final LocationDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_yes; the description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onYESclicked'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYESclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNOclicked'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNOclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDialog target = this.target;
    // Guards against unbinding twice, since the view fields below are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
