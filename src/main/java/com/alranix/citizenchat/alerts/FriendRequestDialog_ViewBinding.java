/*
 * Binds FriendRequestDialog's layout container, send button and input field, and routes taps on
 * send, translate and close to the dialog's handlers. Every id is required, so the constructor
 * throws if the layout lacks any of them. unbind nulls the three view fields and detaches all
 * three listeners. It must run at most once, because a second call finds target cleared and
 * throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class FriendRequestDialog_ViewBinding implements Unbinder {
  private FriendRequestDialog target;

  private View sendBtnView;

  private View translateBtnView;

  private View closeBtnView;

  @UiThread
  public FriendRequestDialog_ViewBinding(FriendRequestDialog target) {
    // Searches the window's decor view, so the dialog's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRequestDialog_ViewBinding(final FriendRequestDialog target, View source) {
    this.target = target;

    View view;
    target.translationLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translationLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'sendBtnClicked'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", TextView.class);
    sendBtnView = view;
    // Each handler is wrapped in a debouncing listener, which filters rapid repeat taps before the
    // dialog method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
    target.inputText = Utils.findRequiredViewAsType(source, R.id.from_language_input, "field 'inputText'", EditText.class);
    // The translate and close views are click targets only, so they are kept solely to detach
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.translate_btn, "method 'totranslateBtnClicked'");
    translateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totranslateBtnClicked();
      }
    });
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
    FriendRequestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translationLayout = null;
    target.send_btn = null;
    target.inputText = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    translateBtnView.setOnClickListener(null);
    translateBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
