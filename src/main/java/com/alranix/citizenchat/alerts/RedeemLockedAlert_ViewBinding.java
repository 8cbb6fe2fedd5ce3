/*
 * Sends close-button clicks in RedeemLockedAlert's content to its closeBtnClicked method. The
 * button is kept only so unbind can remove the debounced listener; a repeated unbind throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RedeemLockedAlert_ViewBinding implements Unbinder {
  private RedeemLockedAlert target;

  private View view7f0a02b5;

  public RedeemLockedAlert_ViewBinding(RedeemLockedAlert target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemLockedAlert_ViewBinding(final RedeemLockedAlert target, View source) {
    this.target = target;

    View view;
    // A missing close_btn in the layout makes this lookup throw while the dialog is being bound.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemLockedAlert target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener ends the button's reference to the alert.
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
