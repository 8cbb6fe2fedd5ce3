/*
 * Wires the activity's views and handlers: it finds each required view in a root view, stores it
 * in the activity's matching field, and attaches click listeners or text watchers that call the
 * activity's methods. Each view given a listener, and each watcher, is also kept in a field here
 * so unbind() can detach exactly those instances and null the activity's references. Views must
 * already be inflated when it is constructed, and unbind may succeed only once.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * A non-null target means the bindings are live; unbind() sets it to null.
 */
public class ForgotpasswordOTPverificationActivity_ViewBinding implements Unbinder {
  private ForgotpasswordOTPverificationActivity target;

  /**
   * These view and watcher fields exist so unbind can remove listeners from the same instances
   * they were added to.
   */
  private View view7f0a03c8;

  private View view7f0a0a9f;
  private TextWatcher view7f0a0a9fTextWatcher;

  private View view7f0a0aa0;
  private TextWatcher view7f0a0aa0TextWatcher;

  private View view7f0a0aa1;
  private TextWatcher view7f0a0aa1TextWatcher;

  private View view7f0a0aa2;
  private TextWatcher view7f0a0aa2TextWatcher;

  private View view7f0a0151;

  private View view7f0a0c5a;

  /**
   * Uses the window's decor view as the search root, so setContentView must run before binding, as
   * it does in onCreate.
   */
  @UiThread
  public ForgotpasswordOTPverificationActivity_ViewBinding(ForgotpasswordOTPverificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotpasswordOTPverificationActivity_ViewBinding(final ForgotpasswordOTPverificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the description string
    // to name the field and method.
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continue_btn' and method 'otpContinueBtnClicked'");
    target.continue_btn = Utils.castView(view, R.id.continueBtn, "field 'continue_btn'", Button.class);
    view7f0a03c8 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls otpContinueBtnClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpContinueBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otp1, "field 'otp_one' and method 'editFieldOne'");
    target.otp_one = Utils.castView(view, R.id.otp1, "field 'otp_one'", EditText.class);
    view7f0a0a9f = view;
    // onTextChanged calls editFieldOne on every change. Android notifies all watchers'
    // onTextChanged before any afterTextChanged, so this runs before the activity's mTextWatcher
    // refreshes opacity.
    view7f0a0a9fTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFieldOne();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0a9fTextWatcher);
    view = Utils.findRequiredView(source, R.id.otp2, "field 'otp_two' and method 'editFieldTwo'");
    target.otp_two = Utils.castView(view, R.id.otp2, "field 'otp_two'", EditText.class);
    view7f0a0aa0 = view;
    view7f0a0aa0TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFieldTwo();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0aa0TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp3, "field 'otp_three' and method 'editFieldThree'");
    target.otp_three = Utils.castView(view, R.id.otp3, "field 'otp_three'", EditText.class);
    view7f0a0aa1 = view;
    view7f0a0aa1TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFieldThree();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0aa1TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp4, "field 'otp_four' and method 'editFieldFour'");
    target.otp_four = Utils.castView(view, R.id.otp4, "field 'otp_four'", EditText.class);
    view7f0a0aa2 = view;
    view7f0a0aa2TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editFieldFour();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0aa2TextWatcher);
    view = Utils.findRequiredView(source, R.id.back_btn_forgototp, "field 'backbtnforgotpwd' and method 'backBtnClicked'");
    target.backbtnforgotpwd = Utils.castView(view, R.id.back_btn_forgototp, "field 'backbtnforgotpwd'", ImageButton.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    // These views have no handlers, so they are only found, cast and stored in the activity, with
    // no reference kept here.
    target.resendGroup = Utils.findRequiredViewAsType(source, R.id.resend_group, "field 'resendGroup'", Group.class);
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    // Bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.resendBtn, "method 'resendOTP'");
    view7f0a0c5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTP();
      }
    });
  }

  /**
   * Throws when called a second time. Otherwise it clears target first, nulls each activity field,
   * then removes the same listener and watcher instances attached in the constructor and drops its
   * own references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgotpasswordOTPverificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continue_btn = null;
    target.otp_one = null;
    target.otp_two = null;
    target.otp_three = null;
    target.otp_four = null;
    target.backbtnforgotpwd = null;
    target.resendGroup = null;
    target.containerlanguage = null;
    target.timerTv = null;

    view7f0a03c8.setOnClickListener(null);
    view7f0a03c8 = null;
    ((TextView) view7f0a0a9f).removeTextChangedListener(view7f0a0a9fTextWatcher);
    view7f0a0a9fTextWatcher = null;
    view7f0a0a9f = null;
    ((TextView) view7f0a0aa0).removeTextChangedListener(view7f0a0aa0TextWatcher);
    view7f0a0aa0TextWatcher = null;
    view7f0a0aa0 = null;
    ((TextView) view7f0a0aa1).removeTextChangedListener(view7f0a0aa1TextWatcher);
    view7f0a0aa1TextWatcher = null;
    view7f0a0aa1 = null;
    ((TextView) view7f0a0aa2).removeTextChangedListener(view7f0a0aa2TextWatcher);
    view7f0a0aa2TextWatcher = null;
    view7f0a0aa2 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a0c5a.setOnClickListener(null);
    view7f0a0c5a = null;
  }
}
