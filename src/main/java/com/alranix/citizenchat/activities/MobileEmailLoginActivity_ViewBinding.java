/*
 * Wires a login screen's views to its activity in the ButterKnife style. The constructor looks up
 * each view under a root view, stores most of them in the activity's fields, and attaches
 * debounced click listeners and text watchers that forward events to activity methods. Views that
 * carry a listener are also kept in this object so unbind can detach exactly those listeners
 * later. The binding is meant to be created once and unbound once; a second unbind throws.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MobileEmailLoginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind clears it, and a null value makes any later unbind
   * fail.
   */
  private MobileEmailLoginActivity target;

  private View nextBtnView;

  private View getOtpBtnView;

  /**
   * Each watcher is kept because removeTextChangedListener needs the same instance that was added,
   * unlike click listeners, which are simply replaced with null.
   */
  private TextWatcher otp1TextWatcher;

  private View otp1View;

  private TextWatcher otp2TextWatcher;

  private View otp2View;

  private TextWatcher otp3TextWatcher;

  private View otp3View;

  private TextWatcher otp4TextWatcher;

  private View otp4View;

  private View resendOtpBtnView;

  private View backBtnView;

  private View backTvView;

  private View signupCompanyTvView;

  public MobileEmailLoginActivity_ViewBinding(MobileEmailLoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups below throw instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  public MobileEmailLoginActivity_ViewBinding(final MobileEmailLoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step; the quoted text appears only in the error message
    // if the id is missing or has the wrong type.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEt'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view is cast into
    // signinBtn and also saved in nextBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'signinBtn' and method 'validateOTPBtnClicked'");
    target.signinBtn = Utils.castView(view, R.id.next_btn, "field 'signinBtn'", ImageButton.class);
    nextBtnView = view;
    // The debouncing listener ignores a burst of rapid repeat clicks, so validateOTPBtnClicked
    // runs once per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOTPBtnClicked();
      }
    });
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    target.getOtpLoader = Utils.findRequiredViewAsType(source, R.id.get_otp_loader, "field 'getOtpLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.get_otp_btn, "field 'getOtpTv' and method 'getOtpClicked'");
    target.getOtpTv = Utils.castView(view, R.id.get_otp_btn, "field 'getOtpTv'", TextView.class);
    getOtpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpClicked();
      }
    });
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.otp1, "field 'otp1' and method 'editFieldOne'");
    target.otp1 = Utils.castView(view, R.id.otp1, "field 'otp1'", EditText.class);
    otp1View = view;
    // Only onTextChanged forwards, and it fires on every change to the text, including text set
    // from code, so editFieldOne runs for each digit typed or cleared.
    otp1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFieldOne();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(otp1TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp2, "field 'otp2' and method 'editFieldTwo'");
    target.otp2 = Utils.castView(view, R.id.otp2, "field 'otp2'", EditText.class);
    otp2View = view;
    otp2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFieldTwo();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(otp2TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp3, "field 'otp3' and method 'editFieldThree'");
    target.otp3 = Utils.castView(view, R.id.otp3, "field 'otp3'", EditText.class);
    otp3View = view;
    otp3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFieldThree();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(otp3TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp4, "field 'otp4' and method 'editFieldFour'");
    target.otp4 = Utils.castView(view, R.id.otp4, "field 'otp4'", EditText.class);
    otp4View = view;
    otp4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editFieldFour();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(otp4TextWatcher);
    // Views without listeners get no local copy, because unbind only has to null the activity's
    // field for them.
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", ConstraintLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.resend_otp_btn, "field 'resendOtp' and method 'resendOTPClicked'");
    target.resendOtp = Utils.castView(view, R.id.resend_otp_btn, "field 'resendOtp'", TextView.class);
    resendOtpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTPClicked();
      }
    });
    // The back views are optional and may be absent from the layout.
    view = source.findViewById(R.id.back_btn);
    // When the view is absent, backBtnView stays null and unbind skips it; both back views call
    // the same backBtnClicked.
    if (view != null) {
      backBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backBtnClicked();
        }
      });
    }
    view = source.findViewById(R.id.back_tv);
    if (view != null) {
      backTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backBtnClicked();
        }
      });
    }
    // This view has no activity field, only a click method, so signupCompanyTvView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.signup_company_tv, "method 'signupBtnClicked'");
    signupCompanyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileEmailLoginActivity target = this.target;
    // Reading and checking target before clearing it makes the second of two unbind calls fail
    // here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; activity code that reads
    // these fields after unbind sees null.
    target.emailEt = null;
    target.signinBtn = null;
    target.authLoader = null;
    target.getOtpLoader = null;
    target.getOtpTv = null;
    target.timerTv = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.otpLayout = null;
    target.authLayout = null;
    target.resendOtp = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the
    // reference to the view is dropped.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    getOtpBtnView.setOnClickListener(null);
    getOtpBtnView = null;
    ((TextView) otp1View).removeTextChangedListener(otp1TextWatcher);
    // Removal must happen before the watcher field is cleared, since the call needs the original
    // instance.
    otp1TextWatcher = null;
    otp1View = null;
    ((TextView) otp2View).removeTextChangedListener(otp2TextWatcher);
    otp2TextWatcher = null;
    otp2View = null;
    ((TextView) otp3View).removeTextChangedListener(otp3TextWatcher);
    otp3TextWatcher = null;
    otp3View = null;
    ((TextView) otp4View).removeTextChangedListener(otp4TextWatcher);
    otp4TextWatcher = null;
    otp4View = null;
    resendOtpBtnView.setOnClickListener(null);
    resendOtpBtnView = null;
    // These checks mirror the optional lookup: only a back view that existed and got a listener is
    // detached.
    if (backBtnView != null) {
      backBtnView.setOnClickListener(null);
      backBtnView = null;
    }
    if (backTvView != null) {
      backTvView.setOnClickListener(null);
      backTvView = null;
    }
    // The signup view is required in the constructor, so it is detached without a null check.
    signupCompanyTvView.setOnClickListener(null);
    signupCompanyTvView = null;
  }
}
