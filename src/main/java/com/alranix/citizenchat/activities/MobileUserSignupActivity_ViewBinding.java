/*
 * Connects the signup activity to its layout: the constructor finds each view by id under a root
 * view, stores typed references in the activity's fields, and attaches click listeners that call
 * the activity's handler methods. Each view that gets a listener is also kept in a field here so
 * that unbind can detach it later. Most lookups are required and throw if the id is missing, but
 * back_btn and back_tv are optional. unbind clears the activity's view fields and every listener,
 * and works only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.broooapps.otpedittext2.OtpEditText;
import com.alranix.citizenchat.R;

public class MobileUserSignupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind uses that to detect that
   * the bindings were already cleared.
   */
  private MobileUserSignupActivity target;

  /**
   * This field and the nine view fields below it hold the views that were given click listeners,
   * so unbind can remove those listeners.
   */
  private View nextBtnView;

  private View countryNameView;

  private View getOtpView;

  private View loginView;

  private View resendOtpView;

  private View downArrowView;

  private View tcBtnView;

  private View backBtnView;

  private View backTvView;

  private View signupCompanyView;

  /**
   * Binds against the window's decor view, so the lookups search the activity's whole view
   * hierarchy.
   */
  public MobileUserSignupActivity_ViewBinding(MobileUserSignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileUserSignupActivity_ViewBinding(final MobileUserSignupActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in the error message.
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'mobileNumber'", EditText.class);
    View view;
    // next_btn is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'signinBtn' and method 'validateOTP'");
    target.signinBtn = Utils.castView(view, R.id.next_btn, "field 'signinBtn'", TextView.class);
    nextBtnView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap calls validateOTP
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOTP();
      }
    });
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    target.getOtpLoader = Utils.findRequiredViewAsType(source, R.id.get_otp_loader, "field 'getOtpLoader'", ProgressBar.class);
    // Both the country name text and the down arrow (below) open the same country list.
    view = Utils.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'showCountryList'");
    target.countryNameTv = Utils.castView(view, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    countryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_otp_btn, "field 'getOtpTv' and method 'getOtpClicked'");
    target.getOtpTv = Utils.castView(view, R.id.get_otp_btn, "field 'getOtpTv'", TextView.class);
    getOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'loginBtnClicked'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClicked();
      }
    });
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otp_et, "field 'otpEditText'", OtpEditText.class);
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", ConstraintLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.resend_otp_btn, "field 'resendOtp' and method 'resendOTPClicked'");
    target.resendOtp = Utils.castView(view, R.id.resend_otp_btn, "field 'resendOtp'", TextView.class);
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTPClicked();
      }
    });
    // down_arrow is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.down_arrow, "method 'showCountryList'");
    downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_btn, "method 'tcBtnClikced'");
    tcBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tcBtnClikced();
      }
    });
    // back_btn and back_tv use a plain findViewById that may return null. Each gets a listener
    // only when present, so a layout without them still binds. Both call backBtnClicked.
    view = source.findViewById(R.id.back_btn);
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
    // The last required lookup; its listener calls signupBtnClicked.
    view = Utils.findRequiredView(source, R.id.signup_company_tv, "method 'signupBtnClicked'");
    signupCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the calls below can still
    // reach the activity.
    MobileUserSignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to the view hierarchy after
    // unbinding.
    target.mobileNumber = null;
    target.signinBtn = null;
    target.authLoader = null;
    target.getOtpLoader = null;
    target.countryNameTv = null;
    target.getOtpTv = null;
    target.login_tv = null;
    target.timerTv = null;
    target.otpEditText = null;
    target.otpLayout = null;
    target.authLayout = null;
    target.resendOtp = null;

    // Each anonymous listener holds the activity through the captured target. Clearing it breaks
    // the link from the view back to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    countryNameView.setOnClickListener(null);
    countryNameView = null;
    getOtpView.setOnClickListener(null);
    getOtpView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    downArrowView.setOnClickListener(null);
    downArrowView = null;
    tcBtnView.setOnClickListener(null);
    tcBtnView = null;
    // The optional back views are stored only when they were found, so they are checked for null
    // before clearing.
    if (backBtnView != null) {
      backBtnView.setOnClickListener(null);
      backBtnView = null;
    }
    if (backTvView != null) {
      backTvView.setOnClickListener(null);
      backTvView = null;
    }
    // The last required listener is cleared here; signupCompanyView is always set when the
    // constructor finishes.
    signupCompanyView.setOnClickListener(null);
    signupCompanyView = null;
  }
}
