/*
 * Routes clicks on the close button in RedeemInfoDialog's content to its closeBtnClicked method.
 * No field on the target is bound, so unbind only detaches and forgets that one listener, and
 * calling unbind twice throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RedeemInfoDialog_ViewBinding implements Unbinder {
  private RedeemInfoDialog target;

  private View view7f0a02b5;

  public RedeemInfoDialog_ViewBinding(RedeemInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemInfoDialog_ViewBinding(final RedeemInfoDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the layout has no close_btn, even though only a method is bound to
    // it.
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
    RedeemInfoDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
