/*
 * Connects `RegistrationFragment`'s annotated fields and click methods to views in its inflated
 * layout, and later undoes that connection. The constructor looks up each id under the source
 * view, casts it to the field's type and stores it in the fragment. It also wraps the three
 * clickable views in debouncing listeners that call the fragment's handler methods. It keeps those
 * three views so that `unbind` can detach their listeners, and `unbind` may run only once per
 * binding.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of `unbind`; a null value marks the bindings
   * as already cleared.
   */
  private RegistrationFragment target;

  /**
   * Kept separately because `unbind` nulls the fragment's own fields, and the continue button has
   * no field at all.
   */
  private View maleCntView;

  private View femaleCntView;

  private View continueBtnView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has the wrong class; the
    // quoted text names the field in that error.
    target.nationalitySpinnerList = Utils.findRequiredViewAsType(source, R.id.natinalitySpinner, "field 'nationalitySpinnerList'", Spinner.class);
    target.nationalityTxt = Utils.findRequiredViewAsType(source, R.id.nationalityET, "field 'nationalityTxt'", TextView.class);
    target.residenceSpinnerList = Utils.findRequiredViewAsType(source, R.id.residencySpinner, "field 'residenceSpinnerList'", Spinner.class);
    target.residenceTxt = Utils.findRequiredViewAsType(source, R.id.residencyET, "field 'residenceTxt'", TextView.class);
    target.citySpinnerList = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinnerList'", Spinner.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityTxt'", TextView.class);
    target.occupationSpinnerList = Utils.findRequiredViewAsType(source, R.id.occupationSpinner, "field 'occupationSpinnerList'", Spinner.class);
    target.occupationTxt = Utils.findRequiredViewAsType(source, R.id.occupationET, "field 'occupationTxt'", TextView.class);
    target.languageSpinnerList = Utils.findRequiredViewAsType(source, R.id.languageSpinner, "field 'languageSpinnerList'", Spinner.class);
    target.languageTxt = Utils.findRequiredViewAsType(source, R.id.languageET, "field 'languageTxt'", TextView.class);
    target.hobbiesSpinnerList = Utils.findRequiredViewAsType(source, R.id.hobbiesSpinner, "field 'hobbiesSpinnerList'", Spinner.class);
    target.hobbiesTxt = Utils.findRequiredViewAsType(source, R.id.hobbiesET, "field 'hobbiesTxt'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // A single lookup serves both the `maleCnt` field and its click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.maleCnt, "field 'maleCnt' and method 'genderMaleSelected'");
    target.maleCnt = Utils.castView(view, R.id.maleCnt, "field 'maleCnt'", ConstraintLayout.class);
    maleCntView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genderMaleSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleCnt, "field 'femaleCnt' and method 'genderFemaleSelected'");
    target.femaleCnt = Utils.castView(view, R.id.femaleCnt, "field 'femaleCnt'", ConstraintLayout.class);
    femaleCntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genderFemaleSelected();
      }
    });
    // The continue button is bound only for clicks; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'gotoLoginPage'");
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLoginPage();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second `unbind` on the same binding fails here instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nationalitySpinnerList = null;
    target.nationalityTxt = null;
    target.residenceSpinnerList = null;
    target.residenceTxt = null;
    target.citySpinnerList = null;
    target.cityTxt = null;
    target.occupationSpinnerList = null;
    target.occupationTxt = null;
    target.languageSpinnerList = null;
    target.languageTxt = null;
    target.hobbiesSpinnerList = null;
    target.hobbiesTxt = null;
    target.constraintlayout = null;
    target.maleCnt = null;
    target.femaleCnt = null;

    // Clearing the listeners drops their references to the fragment, so these views can no longer
    // call its handlers after `unbind`.
    maleCntView.setOnClickListener(null);
    maleCntView = null;
    femaleCntView.setOnClickListener(null);
    femaleCntView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
