/*
 * Connects a RegistrationActivity to its layout by looking up eleven views into the activity's
 * fields and giving eight views debouncing click listeners that call the activity's handler
 * methods. Two of the clicked views, the photo image and the share-profile checkbox, are also
 * stored as fields. Every lookup is required, so the constructor can only succeed once the layout
 * holding these ids is in place. unbind reverses all of it and may run only once.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RegistrationActivity target;

  /**
   * Each of these eight view fields keeps a clicked view so unbind can detach its listener. In
   * order they hold the photo image, share toggle, nationality layout, occupation layout, back
   * button, country and city of residence layouts, and apply button.
   */
  private View view7f0909c0;

  private View view7f090ae5;

  private View view7f0900ac;

  private View view7f0905b0;

  private View view7f09018d;

  private View view7f09036e;

  private View view7f090936;

  private View view7f0900ff;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup raises an error that names the quoted field when the id is absent from the
    // source hierarchy or the view has another type. A layout change therefore fails at bind time
    // instead of leaving a null field.
    target.imagecamera = Utils.findRequiredViewAsType(source, R.id.imagecamera, "field 'imagecamera'", ImageView.class);
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    // The photo view is fetched once as a plain View, so the same instance serves as the cast
    // field and as the click source for sendMedia.
    view = Utils.findRequiredView(source, R.id.photoimageView, "field 'uploadphotoCircular' and method 'sendMedia'");
    target.uploadphotoCircular = Utils.castView(view, R.id.photoimageView, "field 'uploadphotoCircular'", CircleImageView.class);
    view7f0909c0 = view;
    // The debouncing listener drops any click delivered before the main thread has run the
    // re-enable step posted by the previous handled click, so a fast double tap calls sendMedia
    // once.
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
    view = Utils.findRequiredView(source, R.id.tg_share_profile, "field 'shareProfileToggle' and method 'shareProfileToggleClicked'");
    target.shareProfileToggle = Utils.castView(view, R.id.tg_share_profile, "field 'shareProfileToggle'", CheckBox.class);
    view7f090ae5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileToggleClicked();
      }
    });
    // The remaining layouts and buttons are bound only for clicks and have no matching activity
    // field.
    view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'nationalityLayoutSelected'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nationalityLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_layout, "method 'occupationLayoutClicked'");
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_residence_layout, "method 'countryofresidenceLayoutSelected'");
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryofresidenceLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_residence_layout, "method 'cityResidenceClicked'");
    view7f090936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'applybtnclicked'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applybtnclicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target first makes any later unbind throw the
    // IllegalStateException below.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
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
    target.shareProfileToggle = null;

    // Each listener captures the target activity, so it is removed from its stored view and the
    // view field is cleared too.
    view7f0909c0.setOnClickListener(null);
    view7f0909c0 = null;
    view7f090ae5.setOnClickListener(null);
    view7f090ae5 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f090936.setOnClickListener(null);
    view7f090936 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
