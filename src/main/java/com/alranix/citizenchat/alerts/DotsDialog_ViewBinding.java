/*
 * Attaches a debounced click listener to a DotsDialog's close image that calls onCloseClicked, and
 * removes it on unbind. The view is found under the window's decor view by default. It is kept in
 * a field so unbind can detach it.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DotsDialog_ViewBinding implements Unbinder {
  private DotsDialog target;

  private View view7f0a07b5;

  public DotsDialog_ViewBinding(DotsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DotsDialog_ViewBinding(final DotsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgv_close, "method 'onCloseClicked'");
    view7f0a07b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DotsDialog target = this.target;
    // The target is nulled before the listener is detached, so a repeat unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a07b5.setOnClickListener(null);
    view7f0a07b5 = null;
  }
}
