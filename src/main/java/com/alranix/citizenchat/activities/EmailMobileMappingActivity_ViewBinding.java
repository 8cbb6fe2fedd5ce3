/*
 * Binds an EmailMobileMappingActivity's phone-and-OTP screen. The constructor looks up each
 * required view, stores it in the activity, and connects buttons to getOtpClicked, validateOTP,
 * resendOTPClicked and showCountryList through debouncing click listeners. Each of the four OTP
 * boxes gets its own TextWatcher, which calls a matching editField method on every change. Views
 * that carry a listener, and the watchers, are kept here so that unbind, called once after
 * construction, can remove exactly what was added and then null the activity's fields.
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

public class EmailMobileMappingActivity_ViewBinding implements Unbinder {
  private EmailMobileMappingActivity target;

  private View signinBtnClickView;

  private View countryNameClickView;

  private View getOtpClickView;

  private View otp1ClickView;

  /**
   * Each OTP box keeps its own watcher instance next to its view, because removal in unbind needs
   * the same object that was added.
   */
  private TextWatcher otp1TextWatcher;

  private View otp2ClickView;

  private TextWatcher otp2TextWatcher;

  private View otp3ClickView;

  private TextWatcher otp3TextWatcher;

  private View otp4ClickView;

  private TextWatcher otp4TextWatcher;

  private View resendOtpClickView;

  private View downArrowClickView;

  public EmailMobileMappingActivity_ViewBinding(EmailMobileMappingActivity target) {
    // Binds against the decor view, so the activity's layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmailMobileMappingActivity_ViewBinding(final EmailMobileMappingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'mobileNumber'", EditText.class);
    // The description string becomes the error text if next_btn is missing or is not an
    // ImageButton. Tapping the button calls validateOTP.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'signinBtn' and method 'validateOTP'");
    target.signinBtn = Utils.castView(view, R.id.next_btn, "field 'signinBtn'", ImageButton.class);
    signinBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOTP();
      }
    });
    // auth_loader and get_otp_loader are bound as plain fields with no listeners.
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    target.getOtpLoader = Utils.findRequiredViewAsType(source, R.id.get_otp_loader, "field 'getOtpLoader'", ProgressBar.class);
    // The country name text and the down_arrow bound at the end both call showCountryList, so
    // tapping either opens the same list.
    view = Utils.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'showCountryList'");
    target.countryNameTv = Utils.castView(view, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    countryNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_otp_btn, "field 'getOtpTv' and method 'getOtpClicked'");
    target.getOtpTv = Utils.castView(view, R.id.get_otp_btn, "field 'getOtpTv'", TextView.class);
    getOtpClickView = view;
    // Debouncing drops repeat clicks until a re-enable posted to the main thread runs, which keeps
    // a quick double tap from calling getOtpClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOtpClicked();
      }
    });
    // emailTv and timerTv are stored as display fields without listeners.
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailTv'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.otp1, "field 'otp1' and method 'editFieldOne'");
    target.otp1 = Utils.castView(view, R.id.otp1, "field 'otp1'", EditText.class);
    otp1ClickView = view;
    // onTextChanged forwards with no arguments, so editFieldOne runs on every change to the first
    // box, including text set from code. It must read otp1 itself to see the value.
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
    // The second to fourth boxes repeat this pattern, and each calls only its own editField
    // method.
    view = Utils.findRequiredView(source, R.id.otp2, "field 'otp2' and method 'editFieldTwo'");
    target.otp2 = Utils.castView(view, R.id.otp2, "field 'otp2'", EditText.class);
    otp2ClickView = view;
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
    otp3ClickView = view;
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
    otp4ClickView = view;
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
    // otpLayout and authLayout are stored without listeners.
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", ConstraintLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.resend_otp_btn, "field 'resendOtp' and method 'resendOTPClicked'");
    target.resendOtp = Utils.castView(view, R.id.resend_otp_btn, "field 'resendOtp'", TextView.class);
    resendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTPClicked();
      }
    });
    // down_arrow has no activity field; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.down_arrow, "method 'showCountryList'");
    downArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this call finish clearing the activity, while the nulled field makes any
    // later unbind throw.
    EmailMobileMappingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumber = null;
    target.signinBtn = null;
    target.authLoader = null;
    target.getOtpLoader = null;
    target.countryNameTv = null;
    target.getOtpTv = null;
    target.emailTv = null;
    target.timerTv = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.otpLayout = null;
    target.authLayout = null;
    target.resendOtp = null;

    // Click listeners are cleared and text watchers removed from the same views they were added
    // to, in binding order, before each stored reference is dropped.
    signinBtnClickView.setOnClickListener(null);
    signinBtnClickView = null;
    countryNameClickView.setOnClickListener(null);
    countryNameClickView = null;
    getOtpClickView.setOnClickListener(null);
    getOtpClickView = null;
    ((TextView) otp1ClickView).removeTextChangedListener(otp1TextWatcher);
    // The watcher reference is dropped only after its removal above, because that stored instance
    // is the only way to detach it.
    otp1TextWatcher = null;
    otp1ClickView = null;
    ((TextView) otp2ClickView).removeTextChangedListener(otp2TextWatcher);
    otp2TextWatcher = null;
    otp2ClickView = null;
    ((TextView) otp3ClickView).removeTextChangedListener(otp3TextWatcher);
    otp3TextWatcher = null;
    otp3ClickView = null;
    ((TextView) otp4ClickView).removeTextChangedListener(otp4TextWatcher);
    otp4TextWatcher = null;
    otp4ClickView = null;
    resendOtpClickView.setOnClickListener(null);
    resendOtpClickView = null;
    // After this last step, no click or edit on the screen reaches the activity through this
    // binding.
    downArrowClickView.setOnClickListener(null);
    downArrowClickView = null;
  }
}
