/*
 * Binds the OTP screen's four digit fields, buttons, timer, resend group and language container
 * onto OTPverificationActivity. It wires three click handlers and one text watcher per digit
 * field. In the constructor all fields are bound first, then each handler's view is found again
 * with a required lookup and given its listener. unbind detaches every listener it attached, using
 * the stored view and watcher references, and nulls the activity's fields. A second unbind throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of OTPverificationActivity to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class OTPverificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private OTPverificationActivity target;

  /**
   * The view fields below keep each view that got a listener, so unbind can detach it even after
   * the activity's fields are nulled.
   */
  private View view_continueBtn;

  private View view_resendBtn;

  private View view_backBtn;

  private View view_otp1;

  private View view_otp2;

  private View view_otp3;

  private View view_otp4;

  /**
   * The watcher objects are kept because removeTextChangedListener needs the same instance that
   * was added.
   */
  private TextWatcher view_otp1TextWatcher;

  private TextWatcher view_otp2TextWatcher;

  private TextWatcher view_otp3TextWatcher;

  private TextWatcher view_otp4TextWatcher;

  public OTPverificationActivity_ViewBinding(OTPverificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTPverificationActivity_ViewBinding(final OTPverificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type, so the layout
    // must have all nine views.
    target.continuebtn = Utils.findRequiredViewAsType(source, R.id.continueBtn, "field 'continuebtn'", android.widget.Button.class);
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", android.widget.EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", android.widget.EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", android.widget.EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", android.widget.EditText.class);
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.resendotp = Utils.findRequiredViewAsType(source, R.id.resendBtn, "field 'resendotp'", android.widget.TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", android.widget.TextView.class);
    // A ConstraintLayout Group sets the visibility of all the views it references, so the activity
    // can show or hide the resend controls together.
    target.resendGroup = Utils.findRequiredViewAsType(source, R.id.resend_group, "field 'resendGroup'", androidx.constraintlayout.widget.Group.class);
    // The continue button is looked up a second time here, under the method's name, so a lookup
    // failure names the click handler.
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'otpContinueBtnClicked'");
    view_continueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpContinueBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendBtn, "method 'resendOTP'");
    view_resendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtnClicked'");
    view_backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otp1, "method 'editFieldOne'");
    view_otp1 = view;
    // The watcher passes no text to the activity, so editFieldOne has to read otp1 itself. It
    // fires on every change, including text set from code.
    view_otp1TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view_otp1TextWatcher);
    // The same field, listener and removal pattern repeats for the second, third and fourth digit
    // fields.
    view = Utils.findRequiredView(source, R.id.otp2, "method 'editFieldTwo'");
    view_otp2 = view;
    view_otp2TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view_otp2TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp3, "method 'editFieldThree'");
    view_otp3 = view;
    view_otp3TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view_otp3TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp4, "method 'editFieldFour'");
    view_otp4 = view;
    view_otp4TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view_otp4TextWatcher);
  }

  @Override
  public void unbind() {
    OTPverificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.continuebtn = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.containerlanguage = null;
    target.resendotp = null;
    target.timerTv = null;
    target.resendGroup = null;

    if (view_continueBtn != null) {
      view_continueBtn.setOnClickListener(null);
    }

    if (view_resendBtn != null) {
      view_resendBtn.setOnClickListener(null);
    }

    if (view_backBtn != null) {
      view_backBtn.setOnClickListener(null);
    }

    // Each watcher is removed before its reference is nulled, so the activity's handlers are no
    // longer called on text changes.
    if (view_otp1 != null) {
      ((TextView) view_otp1).removeTextChangedListener(view_otp1TextWatcher);
      view_otp1TextWatcher = null;
    }

    if (view_otp2 != null) {
      ((TextView) view_otp2).removeTextChangedListener(view_otp2TextWatcher);
      view_otp2TextWatcher = null;
    }

    if (view_otp3 != null) {
      ((TextView) view_otp3).removeTextChangedListener(view_otp3TextWatcher);
      view_otp3TextWatcher = null;
    }

    if (view_otp4 != null) {
      ((TextView) view_otp4).removeTextChangedListener(view_otp4TextWatcher);
      view_otp4TextWatcher = null;
    }
    // The views are released last, after every listener has been detached from them.
    view_continueBtn = null;
    view_resendBtn = null;
    view_backBtn = null;
    view_otp1 = null;
    view_otp2 = null;
    view_otp3 = null;
    view_otp4 = null;
  }
}
