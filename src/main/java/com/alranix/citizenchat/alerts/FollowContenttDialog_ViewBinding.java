/*
 * Wires FollowContenttDialog's send-button field and its two click handlers to views in the
 * dialog's layout, and removes them again in unbind. Each lookup throws if its id is absent, so
 * the layout must contain both send_btn and imgv_close.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class FollowContenttDialog_ViewBinding implements Unbinder {
  private FollowContenttDialog target;

  private View sendBtnView;

  private View closeBtnView;

  @UiThread
  public FollowContenttDialog_ViewBinding(FollowContenttDialog target) {
    // Searches from the window's decor view, which holds the dialog's content once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowContenttDialog_ViewBinding(final FollowContenttDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'confirmClicked'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClicked();
      }
    });
    // The close icon has a handler but no field, so only its view reference is kept, for detaching
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.imgv_close, "method 'onCloseClicked'");
    closeBtnView = view;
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
    FollowContenttDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_btn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
