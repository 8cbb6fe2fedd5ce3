/*
 * Connects SignupActivity to its layout: ButterKnife.bind(this) in onCreate runs the one-argument
 * constructor, which searches the window's decor view. Each annotated field is found by id,
 * checked against its expected type and assigned, and the arrow button and the flag image are
 * wired to GetOptBtnClicked and countryClicked. unbind reverses this by nulling the fields and
 * removing both click listeners.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Kept so that unbind can detach the click listener from the arrow button.
   */
  private View frontArrowView;

  private View countryFlagView;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // The decor view is the root of the whole window, so every id in the inflated layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, the lookup fails with a message built from
    // the description string.
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    target.emailImage = Utils.findRequiredViewAsType(source, R.id.imgv_email, "field 'emailImage'", ImageView.class);
    target.passwordImage = Utils.findRequiredViewAsType(source, R.id.imgv_password, "field 'passwordImage'", ImageView.class);
    target.mobileImage = Utils.findRequiredViewAsType(source, R.id.imgv_mobile, "field 'mobileImage'", ImageView.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.frontArrow, "field 'otpArrow' and method 'GetOptBtnClicked'");
    target.otpArrow = Utils.castView(view, R.id.frontArrow, "field 'otpArrow'", Button.class);
    frontArrowView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a quick
    // double tap validates and submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetOptBtnClicked();
      }
    });
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_country_flag, "field 'countryFlagImgView' and method 'countryClicked'");
    target.countryFlagImgView = Utils.castView(view, R.id.imgv_country_flag, "field 'countryFlagImgView'", ImageView.class);
    countryFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryClicked();
      }
    });
    target.dialCodeTv = Utils.findRequiredViewAsType(source, R.id.dail_code_number, "field 'dialCodeTv'", TextView.class);
    target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'mobileNumberET'", EditText.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.emailImage = null;
    target.passwordImage = null;
    target.mobileImage = null;
    target.otpArrow = null;
    target.containerlanguage = null;
    target.countryFlagImgView = null;
    target.dialCodeTv = null;
    target.mobileNumberET = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    frontArrowView.setOnClickListener(null);
    frontArrowView = null;
    countryFlagView.setOnClickListener(null);
    countryFlagView = null;
  }
}
