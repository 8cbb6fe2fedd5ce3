/*
 * Attaches the phone login screen's views to fields of MobileLoginActivity and sends their clicks
 * to the activity's handler methods. The constructor looks up each view by id under a root view,
 * casts it to the field's type, and stores it on the target. Each clickable view is also kept in a
 * private field, so unbind can later remove its listener. The country name label and the down
 * arrow both open the country list. unbind clears every field and listener, and a second call
 * throws.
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

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private MobileLoginActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners set in the constructor,
   * including two views the activity itself never gets a field for.
   */
  private View signinBtnView;

  private View countryNameTvView;

  private View getOtpTvView;

  private View signupTvView;

  private View resendOtpView;

  private View loginViaEmailTvView;

  private View downArrowView;

  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, or the view is not an EditText, this throws IllegalStateException; the
    // quoted text names the field in that error.
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'mobileNumber'", EditText.class);
    // The view is looked up once and then serves as both the signinBtn field and the click source
    // for validateOTP.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'signinBtn' and method 'validateOTP'");
    target.signinBtn = Utils.castView(view, R.id.next_btn, "field 'signinBtn'", TextView.class);
    signinBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call validateOTP twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOTP();
      }
    });
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    target.getOtpLoader = Utils.findRequiredViewAsType(source, R.id.get_otp_loader, "field 'getOtpLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'showCountryList'");
    target.countryNameTv = Utils.castView(view, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    countryNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_otp_btn, "field 'getOtpTv' and method 'getOtpClicked'");
    target.getOtpTv = Utils.castView(view, R.id.get_otp_btn, "field 'getOtpTv'", TextView.class);
    getOtpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_tv, "field 'signupTv' and method 'signupBtnClicked'");
    target.signupTv = Utils.castView(view, R.id.signup_tv, "field 'signupTv'", TextView.class);
    signupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBtnClicked();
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
    // This view only routes clicks to loginViaEmailClicked and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.login_via_email_tv, "method 'loginViaEmailClicked'");
    loginViaEmailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginViaEmailClicked();
      }
    });
    // This is a second entry point to showCountryList, alongside countryNameTv, so tapping either
    // the label or the arrow opens the country list.
    view = Utils.findRequiredView(source, R.id.down_arrow, "method 'showCountryList'");
    downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
  }

  @Override
  public void unbind() {
    MobileLoginActivity target = this.target;
    // Guards against a second unbind after the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail at the check above.
    this.target = null;

    target.mobileNumber = null;
    target.signinBtn = null;
    target.authLoader = null;
    target.getOtpLoader = null;
    target.countryNameTv = null;
    target.getOtpTv = null;
    target.signupTv = null;
    target.timerTv = null;
    target.otpEditText = null;
    target.otpLayout = null;
    target.authLayout = null;
    target.resendOtp = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views stop keeping it alive.
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    countryNameTvView.setOnClickListener(null);
    countryNameTvView = null;
    getOtpTvView.setOnClickListener(null);
    getOtpTvView = null;
    signupTvView.setOnClickListener(null);
    signupTvView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    loginViaEmailTvView.setOnClickListener(null);
    loginViaEmailTvView = null;
    downArrowView.setOnClickListener(null);
    downArrowView = null;
  }
}
