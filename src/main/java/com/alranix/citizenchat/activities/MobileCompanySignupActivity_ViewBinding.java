/*
 * Links the views of a mobile signup screen to fields and handler methods on the activity, and
 * later undoes that link. The constructor finds each view by id under a root view, stores it in
 * the activity's field, and attaches a debouncing click listener or a text watcher that calls back
 * into the activity. The views that get listeners, and the watchers themselves, are also kept in
 * this object's own fields so that unbind can detach exactly those listeners and clear the
 * activity's view fields. Binding happens in the constructor, and unbind works only once: a second
 * call throws.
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

public class MobileCompanySignupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, which is also how a repeated
   * unbind call is detected.
   */
  private MobileCompanySignupActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can remove that listener without looking
   * the view up again.
   */
  private View signinBtnView;

  private View countryNameTvView;

  private View getOtpTvView;

  /**
   * The watcher instance is held because removeTextChangedListener needs the same object that was
   * added; a new instance would not match.
   */
  private TextWatcher otp1TextWatcher;

  private View otp1View;

  private TextWatcher otp2TextWatcher;

  private View otp2View;

  private TextWatcher otp3TextWatcher;

  private View otp3View;

  private TextWatcher otp4TextWatcher;

  private View otp4View;

  private View resendOtpView;

  private View downArrowView;

  private View backBtnView;

  private View backTvView;

  private View signupUserTvView;

  /**
   * Looks ids up across the window's whole decor view, so the activity's content must already be
   * set, or the required lookups throw.
   */
  public MobileCompanySignupActivity_ViewBinding(MobileCompanySignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileCompanySignupActivity_ViewBinding(final MobileCompanySignupActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'mobileNumber'", EditText.class);
    // The view is found and cast in separate steps because the same untyped reference is also used
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'signinBtn' and method 'validateOTP'");
    target.signinBtn = Utils.castView(view, R.id.next_btn, "field 'signinBtn'", ImageButton.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOTP();
      }
    });
    target.authLoader = Utils.findRequiredViewAsType(source, R.id.auth_loader, "field 'authLoader'", ProgressBar.class);
    target.getOtpLoader = Utils.findRequiredViewAsType(source, R.id.get_otp_loader, "field 'getOtpLoader'", ProgressBar.class);
    // Both this view and down_arrow call showCountryList, so tapping either one opens the same
    // list.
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
    // timerTv gets only a field and no handler.
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.otp1, "field 'otp1' and method 'editFieldOne'");
    target.otp1 = Utils.castView(view, R.id.otp1, "field 'otp1'", EditText.class);
    otp1View = view;
    // Only onTextChanged forwards. Every change to otp1, including one made by code, calls
    // editFieldOne with no arguments, so that method must read the field's text itself.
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
    // The two layouts are bound as fields only, with no handlers.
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
    // down_arrow is bound for its click alone and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.down_arrow, "method 'showCountryList'");
    downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryList();
      }
    });
    // back_btn is optional: when the layout has no view with this id, no listener is set and
    // backBtnView stays null, and unbind checks for that.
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
    // back_tv is optional in the same way and calls the same backBtnClicked handler as back_btn.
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
    // signup_user_tv is required: the lookup throws when it is absent, unlike the two back views.
    view = Utils.findRequiredView(source, R.id.signup_user_tv, "method 'signupBtnClicked'");
    signupUserTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // later call hits the check below and throws.
    MobileCompanySignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to the bound views once
    // unbinding is done.
    target.mobileNumber = null;
    target.signinBtn = null;
    target.authLoader = null;
    target.getOtpLoader = null;
    target.countryNameTv = null;
    target.getOtpTv = null;
    target.timerTv = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.otpLayout = null;
    target.authLayout = null;
    target.resendOtp = null;

    // Each required view is non-null after the constructor has finished, so its listener is
    // removed without a null check.
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    countryNameTvView.setOnClickListener(null);
    countryNameTvView = null;
    getOtpTvView.setOnClickListener(null);
    getOtpTvView = null;
    ((TextView) otp1View).removeTextChangedListener(otp1TextWatcher);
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
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    downArrowView.setOnClickListener(null);
    downArrowView = null;
    // The optional back views need a null check because the constructor may never have found them.
    if (backBtnView != null) {
      backBtnView.setOnClickListener(null);
      backBtnView = null;
    }
    if (backTvView != null) {
      backTvView.setOnClickListener(null);
      backTvView = null;
    }
    signupUserTvView.setOnClickListener(null);
    signupUserTvView = null;
  }
}
