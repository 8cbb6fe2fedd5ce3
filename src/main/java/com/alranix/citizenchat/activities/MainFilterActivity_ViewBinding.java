/*
 * Connects MainFilterActivity to its inflated layout. The constructor looks up each annotated view
 * by id and stores it in the matching activity field, then attaches a click listener to each
 * clickable row and button that forwards to the activity's handler method. The activity creates it
 * by calling ButterKnife.bind(this) after setContentView. It keeps the clicked views so that
 * unbind can detach their listeners and null every field, after which the binding cannot be used
 * again.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MainFilterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private MainFilterActivity target;

  /**
   * These views are held only so unbind can remove the click listeners attached to them.
   */
  private View nationalityLayout;

  private View countryResidenceLayout;

  private View hobbiesLayout;

  private View cityResidenceLayout;

  private View occupationLayout;

  private View languagesKnownLayout;

  private View skillsLayout;

  private View applyBtn;

  private View backBtn;

  /**
   * Binds against the activity's whole decor view, so views anywhere in the window content are
   * found.
   */
  public MainFilterActivity_ViewBinding(MainFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainFilterActivity_ViewBinding(final MainFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error, so every bound id must exist
    // in activity_main_filter.
    target.age = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'age'", EditText.class);
    target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
    target.countryResidencyTv = Utils.findRequiredViewAsType(source, R.id.country_residency_tv, "field 'countryResidencyTv'", TextView.class);
    target.cityResidenceTv = Utils.findRequiredViewAsType(source, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
    target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.languages_tv, "field 'languageTv'", TextView.class);
    target.hobbiesTv = Utils.findRequiredViewAsType(source, R.id.hobbies_tv, "field 'hobbiesTv'", TextView.class);
    target.skillsTv = Utils.findRequiredViewAsType(source, R.id.skills_tv, "field 'skillsTv'", TextView.class);
    target.workingStatusGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'workingStatusGroup'", RadioGroup.class);
    target.experienceET = Utils.findRequiredViewAsType(source, R.id.experience_et, "field 'experienceET'", EditText.class);
    target.yesRadioButton = Utils.findRequiredViewAsType(source, R.id.yes_radio_btn, "field 'yesRadioButton'", RadioButton.class);
    target.noRadioButton = Utils.findRequiredViewAsType(source, R.id.no_radio_btn, "field 'noRadioButton'", RadioButton.class);
    target.constarintlayout = Utils.findRequiredViewAsType(source, R.id.constarintlayout, "field 'constarintlayout'", ConstraintLayout.class);
    // Each handler is wrapped in DebouncingOnClickListener, which ignores a further click that
    // arrives before the previous one has been released on the main thread, so a quick double tap
    // does not open the same dialog twice.
    view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'nationalityLayoutSelected'");
    nationalityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nationalityLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_residence_layout, "method 'countryofresidenceLayoutSelected'");
    countryResidenceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryofresidenceLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobbies_layout, "method 'hobbiesLayoutSelected'");
    hobbiesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hobbiesLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_residence_layout, "method 'cityResidenceClicked'");
    cityResidenceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityResidenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_layout, "method 'occupationLayoutClicked'");
    occupationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.languages_known_layout, "method 'languageLayoutClicked'");
    languagesKnownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skills_layout, "method 'skillsLayoutClicked'");
    skillsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skillsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'continueClicked'");
    applyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainFilterActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on; any
    // later use of them in the activity would throw NullPointerException.
    target.age = null;
    target.nationalityTv = null;
    target.countryResidencyTv = null;
    target.cityResidenceTv = null;
    target.occupationTv = null;
    target.languageTv = null;
    target.hobbiesTv = null;
    target.skillsTv = null;
    target.workingStatusGroup = null;
    target.experienceET = null;
    target.yesRadioButton = null;
    target.noRadioButton = null;
    target.constarintlayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    nationalityLayout.setOnClickListener(null);
    nationalityLayout = null;
    countryResidenceLayout.setOnClickListener(null);
    countryResidenceLayout = null;
    hobbiesLayout.setOnClickListener(null);
    hobbiesLayout = null;
    cityResidenceLayout.setOnClickListener(null);
    cityResidenceLayout = null;
    occupationLayout.setOnClickListener(null);
    occupationLayout = null;
    languagesKnownLayout.setOnClickListener(null);
    languagesKnownLayout = null;
    skillsLayout.setOnClickListener(null);
    skillsLayout = null;
    applyBtn.setOnClickListener(null);
    applyBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
