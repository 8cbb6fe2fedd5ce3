/*
 * Binds UserRegistrationActivity's form. Twelve views are stored in activity fields, and nine
 * views get click listeners that call the activity's handlers for the photo, share toggle,
 * business picture, nationality, occupation, back, country, city and apply actions. Seven of the
 * clickable views have no field and are reachable only through this object. Every lookup is
 * required, so the constructor throws on the first missing or mistyped view. unbind clears the
 * twelve fields, detaches all nine listeners and throws if called again.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserRegistrationActivity_ViewBinding implements Unbinder {
  private UserRegistrationActivity target;

  private View view2131364584;

  private View view2131365533;

  private View view2131362233;

  private View view2131364328;

  private View view2131364409;

  private View view2131362127;

  private View view2131362808;

  private View view2131362453;

  private View view2131362085;

  public UserRegistrationActivity_ViewBinding(UserRegistrationActivity target) {
    // The decor view is searched, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegistrationActivity_ViewBinding(final UserRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // The first lookups are display views with no listener, so a failure here throws before any
    // listener is attached.
    target.imagecamera = Utils.findRequiredViewAsType(source, R.id.imagecamera, "field 'imagecamera'", ImageView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    // photoimageView must be a CircleImageView in the layout because castView checks the class; a
    // click on it calls sendMedia.
    view = Utils.findRequiredView(source, R.id.photoimageView, "field 'uploadphotoCircular' and method 'sendMedia'");
    target.uploadphotoCircular = Utils.castView(view, R.id.photoimageView, "field 'uploadphotoCircular'", CircleImageView.class);
    view2131364584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    target.cityResidenceTv = Utils.findRequiredViewAsType(source, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'username'", EditText.class);
    target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
    target.registrationActivity = Utils.findRequiredViewAsType(source, R.id.registrationActivity, "field 'registrationActivity'", ConstraintLayout.class);
    target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
    target.countryResidencyTv = Utils.findRequiredViewAsType(source, R.id.country_residency_tv, "field 'countryResidencyTv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The share toggle is a CheckBox, which flips its checked state before the click listener
    // runs, so shareProfileToggleClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.tg_share_profile, "field 'shareProfileToggle' and method 'shareProfileToggleClicked'");
    target.shareProfileToggle = Utils.castView(view, R.id.tg_share_profile, "field 'shareProfileToggle'", CheckBox.class);
    view2131365533 = view;
    // Every DebouncingOnClickListener shares one enabled flag, so taps on two of these views in
    // the same main-thread pass run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileToggleClicked();
      }
    });
    // From here on, views are bound for clicks only, and this object holds their only reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.businessPic, "method 'businessButtonClicked'");
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'nationalityLayoutSelected'");
    view2131364328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nationalityLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_layout, "method 'occupationLayoutClicked'");
    view2131364409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    // back_btn calls backpressed, which leaves the navigation behaviour to the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view2131362127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_residence_layout, "method 'countryofresidenceLayoutSelected'");
    view2131362808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryofresidenceLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_residence_layout, "method 'cityResidenceClicked'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    // apply_btn is the last lookup, so a missing id anywhere earlier leaves it without a listener.
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'applybtnclicked'");
    view2131362085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applybtnclicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserRegistrationActivity target = this.target;
    // A null target means the bindings were already cleared; throwing here stops a second pass
    // from calling setOnClickListener on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve fields set in the constructor are cleared, so a field added there needs a
    // matching null here.
    target.imagecamera = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.uploadphotoCircular = null;
    target.cityResidenceTv = null;
    target.username = null;
    target.nationalityTv = null;
    target.registrationActivity = null;
    target.occupationTv = null;
    target.countryResidencyTv = null;
    target.constraintlayout = null;
    target.shareProfileToggle = null;

    // Clearing each listener drops the anonymous class that holds target, and nulling the
    // reference lets the view go.
    view2131364584.setOnClickListener(null);
    view2131364584 = null;
    view2131365533.setOnClickListener(null);
    view2131365533 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131364328.setOnClickListener(null);
    view2131364328 = null;
    view2131364409.setOnClickListener(null);
    view2131364409 = null;
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
    view2131362808.setOnClickListener(null);
    view2131362808 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131362085.setOnClickListener(null);
    view2131362085 = null;
  }
}
