/*
 * Connects MoreAboutYou's bound fields and click methods to views under a given root. Each
 * required view is looked up by id, cast to the field's type and assigned, and five clickable
 * views get listeners that call the matching activity method. The one-argument constructor uses
 * the activity window's decor view as the root. unbind nulls the fields and removes the listeners;
 * a second call throws because target is cleared first.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MoreAboutYou_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same activity; null after unbind.
   */
  private MoreAboutYou target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View nextButtonView;

  private View backButtonView;

  private View employeesLayoutView;

  private View annualTurnoverLayoutView;

  private View countriesOperationLayoutView;

  public MoreAboutYou_ViewBinding(MoreAboutYou target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreAboutYou_ViewBinding(final MoreAboutYou target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent from the
    // layout.
    target.yearOfEstb = Utils.findRequiredViewAsType(source, R.id.et_year_of_est, "field 'yearOfEstb'", EditText.class);
    target.employeeTv = Utils.findRequiredViewAsType(source, R.id.tv_employees, "field 'employeeTv'", TextView.class);
    target.turnOverTV = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'turnOverTV'", TextView.class);
    // nextButton is both a field and a click target, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextButtonBtnClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonBtnClicked();
      }
    });
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.et_complete_address, "field 'completeAddress'", EditText.class);
    target.countriesOfOperation = Utils.findRequiredViewAsType(source, R.id.tv_selectedcountries, "field 'countriesOfOperation'", TextView.class);
    target.CountriesTv = Utils.findRequiredViewAsType(source, R.id.tv_countries_of_operation, "field 'CountriesTv'", TextView.class);
    target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.employees_layout, "method 'emploeeRangeSelected'");
    employeesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emploeeRangeSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.annual_turnover_layout, "method 'annualTurnoverSelected'");
    annualTurnoverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.annualTurnoverSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.countries_operation_layout, "method 'annualCountryMulSelected'");
    countriesOperationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.annualCountryMulSelected();
      }
    });
  }

  @Override
  public void unbind() {
    MoreAboutYou target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearOfEstb = null;
    target.employeeTv = null;
    target.turnOverTV = null;
    target.nextButton = null;
    target.completeAddress = null;
    target.countriesOfOperation = null;
    target.CountriesTv = null;
    target.containerlanguage = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    employeesLayoutView.setOnClickListener(null);
    employeesLayoutView = null;
    annualTurnoverLayoutView.setOnClickListener(null);
    annualTurnoverLayoutView = null;
    countriesOperationLayoutView.setOnClickListener(null);
    countriesOperationLayoutView = null;
  }
}
