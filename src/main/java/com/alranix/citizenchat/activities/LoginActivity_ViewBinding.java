/*
 * Connects LoginActivity's annotated fields to views found by id under a root view. Clicks on the
 * sign-in, back, forgot-password and sign-up views are routed to the activity's handlers through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that root.
 * unbind() clears every bound field and click listener and may run only once; a second call
 * throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * The four clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0a066e;

  private View view7f0a014f;

  private View view7f0a0646;

  private View view7f0a01aa;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view must exist in source with the expected type, or the lookup fails with a
   * message naming the field. Views that have click handlers are also remembered in the view
   * fields.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frontArrow, "field 'signinBtn' and method 'SigninBtnClicked'");
    target.signinBtn = Utils.castView(view, R.id.frontArrow, "field 'signinBtn'", Button.class);
    view7f0a066e = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap does not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SigninBtnClicked();
      }
    });
    target.emailImage = Utils.findRequiredViewAsType(source, R.id.imgv_email, "field 'emailImage'", ImageView.class);
    target.passwordImage = Utils.findRequiredViewAsType(source, R.id.imgv_password, "field 'passwordImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'arrowBackBtn' and method 'backBtnClicked'");
    target.arrowBackBtn = Utils.castView(view, R.id.back_btn, "field 'arrowBackBtn'", ImageButton.class);
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotTxt, "field 'forgotpssword' and method 'forgotpwdClicked'");
    target.forgotpssword = Utils.castView(view, R.id.forgotTxt, "field 'forgotpssword'", TextView.class);
    view7f0a0646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotpwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'signUpBtn' and method 'signupBtnClicked'");
    target.signUpBtn = Utils.castView(view, R.id.btn_signup, "field 'signUpBtn'", Button.class);
    view7f0a01aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBtnClicked();
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects any later call.
    this.target = null;

    target.email = null;
    target.signinBtn = null;
    target.emailImage = null;
    target.passwordImage = null;
    target.arrowBackBtn = null;
    target.cardView4 = null;
    target.password = null;
    target.forgotpssword = null;
    target.signUpBtn = null;
    target.constraintLayout = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f0a066e.setOnClickListener(null);
    view7f0a066e = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a0646.setOnClickListener(null);
    view7f0a0646 = null;
    view7f0a01aa.setOnClickListener(null);
    view7f0a01aa = null;
  }
}
