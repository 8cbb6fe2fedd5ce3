/*
 * Wires ApplyJobPopup's confirm button to loginclicked through a debouncing click listener and
 * keeps that view so unbind can remove the listener.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ApplyJobPopup_ViewBinding implements Unbinder {
  private ApplyJobPopup target;

  private View view7f0a019a;

  /**
   * Looks the button up from the window's decor view, so the content view must already be set.
   */
  public ApplyJobPopup_ViewBinding(ApplyJobPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJobPopup_ViewBinding(final ApplyJobPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'loginclicked'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginclicked();
      }
    });
  }

  /**
   * A second call throws because target is already null. The listener is removed so the button no
   * longer calls into the popup.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
