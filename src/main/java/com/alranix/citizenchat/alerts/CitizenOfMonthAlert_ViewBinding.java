/*
 * Wires the close image in a CitizenOfMonthAlert to its onCloseClicked method through a debouncing
 * click listener, and undoes that wiring in unbind. The one-argument constructor searches the
 * alert window's decor view. The field that holds the image lets unbind detach the listener later.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CitizenOfMonthAlert_ViewBinding implements Unbinder {
  private CitizenOfMonthAlert target;

  private View view2131363720;

  @UiThread
  public CitizenOfMonthAlert_ViewBinding(CitizenOfMonthAlert target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitizenOfMonthAlert_ViewBinding(final CitizenOfMonthAlert target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClicked'");
    view2131363720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws rather than
    // touching the released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363720.setOnClickListener(null);
    view2131363720 = null;
  }
}
