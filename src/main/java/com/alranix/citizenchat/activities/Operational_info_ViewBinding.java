/*
 * Connects an Operational_info screen to its layout views. The constructor finds each required
 * view by id, stores it in the screen's fields, and attaches click listeners that forward taps to
 * the screen's handler methods. unbind undoes this by clearing the screen's fields and removing
 * the listeners, and it may run only once. The four clickable views are also kept here, so unbind
 * can reach them after the screen's fields are cleared.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Operational_info_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind; unbind uses null to mark that the
   * bindings were already cleared.
   */
  private Operational_info target;

  /**
   * These four references exist only so unbind can remove listeners. back_btn and employees_layout
   * have no matching field on the screen.
   */
  private View imagecameraView;

  private View nextButtonView;

  private View backBtnView;

  private View employeesLayoutView;

  public Operational_info_ViewBinding(Operational_info target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Operational_info_ViewBinding(final Operational_info target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_operating_license, "field 'imagecamera' and method 'sendMedia'");
    target.imagecamera = Utils.castView(view, R.id.img_operating_license, "field 'imagecamera'", ImageView.class);
    imagecameraView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap calls sendMedia once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMedia();
      }
    });
    target.fileUploadLayout = Utils.findRequiredViewAsType(source, R.id.file_upload_layout, "field 'fileUploadLayout'", ConstraintLayout.class);
    target.uploadPercentageTv = Utils.findRequiredViewAsType(source, R.id.uploaded_percentage_tv, "field 'uploadPercentageTv'", TextView.class);
    target.uploadphotoCircular = Utils.findRequiredViewAsType(source, R.id.photoimageView, "field 'uploadphotoCircular'", CircleImageView.class);
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.et_complete_address, "field 'completeAddress'", EditText.class);
    target.countriesOfOperation = Utils.findRequiredViewAsType(source, R.id.et_countries_of_operation, "field 'countriesOfOperation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextButton2, "field 'nextButton' and method 'nextButtonBtnClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton2, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonBtnClicked();
      }
    });
    target.CountriesTv = Utils.findRequiredViewAsType(source, R.id.tv_countries_of_operation, "field 'CountriesTv'", TextView.class);
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    // back_btn is bound only for its click handler, with no field written on the screen.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.employees_layout, "method 'annualCountryMulSelected'");
    employeesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.annualCountryMulSelected();
      }
    });
  }

  @Override
  public void unbind() {
    Operational_info target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagecamera = null;
    target.fileUploadLayout = null;
    target.uploadPercentageTv = null;
    target.uploadphotoCircular = null;
    target.completeAddress = null;
    target.countriesOfOperation = null;
    target.nextButton = null;
    target.CountriesTv = null;
    target.containerlanguage = null;

    // Removing the listeners stops these views from keeping the screen reachable through the
    // anonymous listener classes.
    imagecameraView.setOnClickListener(null);
    imagecameraView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    employeesLayoutView.setOnClickListener(null);
    employeesLayoutView = null;
  }
}
