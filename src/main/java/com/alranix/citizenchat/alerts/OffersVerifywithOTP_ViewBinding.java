/*
 * Binds the four code inputs of OffersVerifywithOTP by id and attaches a debouncing click listener
 * to button_close that calls closeBtnClicked. unbind clears those fields and the listener, and it
 * throws if the bindings were already cleared.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OffersVerifywithOTP_ViewBinding implements Unbinder {
  private OffersVerifywithOTP target;

  /**
   * The button is kept here so its listener can be removed in unbind.
   */
  private View view2131362261;

  public OffersVerifywithOTP_ViewBinding(OffersVerifywithOTP target) {
    // Looks up views from the dialog window's decor view, which needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public OffersVerifywithOTP_ViewBinding(final OffersVerifywithOTP target, View source) {
    this.target = target;

    View view;
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
    // Only a click handler is bound for this button, and the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'closeBtnClicked'");
    view2131362261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OffersVerifywithOTP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;

    // Detaching the listener drops its captured reference to the dialog from the button.
    view2131362261.setOnClickListener(null);
    view2131362261 = null;
  }
}
