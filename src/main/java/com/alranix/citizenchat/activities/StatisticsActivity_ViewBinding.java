/*
 * Connects a StatisticsActivity to the views of its layout and sends their clicks to its methods.
 * The two-argument constructor finds each required view by id under the given root and casts it
 * into the activity's fields. It also attaches a debouncing click listener that calls one activity
 * method. The one-argument form uses the window's decor view as that root. Every clickable view is
 * kept in a field of this binding so unbind can detach its listener later, and unbind may run only
 * once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StatisticsActivity target;

  /**
   * The View fields below hold each view that got a click listener, because unbind must reach them
   * after the activity's own fields are cleared. Most of these views have no activity field at
   * all.
   */
  private View imgviewCurrentPopulationView;

  private View backBtnView;

  private View imgviewBirthYearView;

  private View imgviewTodayBirthYearView;

  private View imgviewNewspapersView;

  private View imgviewCellularPhonesView;

  private View imgviewInternetUsersView;

  private View imgviewComputerSoldView;

  private View imgviewForestLossView;

  private View imgviewCo2EmmisionsView;

  private View imgviewOilLeftView;

  private View imgviewWaterYearView;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Searches the whole window, so every id must exist in the content the activity has already
    // set. Call this after setContentView, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description, naming both the field
    // and the method, when the id is absent. A layout without imgview_current_population therefore
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.imgview_current_population, "field 'imgview_current_population' and method 'openStatisticsDialog'");
    // castView checks that the found view really is an ImageView before it is stored. The same
    // view object also receives the click listener below.
    target.imgview_current_population = Utils.castView(view, R.id.imgview_current_population, "field 'imgview_current_population'", ImageView.class);
    imgviewCurrentPopulationView = view;
    // DebouncingOnClickListener ignores a click delivered before the previous one has finished
    // being handled. A fast double tap therefore calls openStatisticsDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStatisticsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'backButtonClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    // The text views are only assigned and get no listeners, so none of them needs a stored View
    // field here. findRequiredViewAsType does the lookup and the TextView type check in one call.
    target.population_count = Utils.findRequiredViewAsType(source, R.id.tv_population_text, "field 'population_count'", TextView.class);
    target.birth_year_count = Utils.findRequiredViewAsType(source, R.id.tv_birth_text, "field 'birth_year_count'", TextView.class);
    target.todaybirths_count = Utils.findRequiredViewAsType(source, R.id.tv_todaybirths_text, "field 'todaybirths_count'", TextView.class);
    target.death_count_year = Utils.findRequiredViewAsType(source, R.id.tv_death_text, "field 'death_count_year'", TextView.class);
    target.today_death_count = Utils.findRequiredViewAsType(source, R.id.tv_todaydeaths_text, "field 'today_death_count'", TextView.class);
    target.newspaper_count = Utils.findRequiredViewAsType(source, R.id.tv_newspapers_text, "field 'newspaper_count'", TextView.class);
    target.cellularphones_count = Utils.findRequiredViewAsType(source, R.id.tv_cellular_phones_text, "field 'cellularphones_count'", TextView.class);
    target.interneruser_count = Utils.findRequiredViewAsType(source, R.id.tv_interneruser_count, "field 'interneruser_count'", TextView.class);
    target.comptersold_count = Utils.findRequiredViewAsType(source, R.id.tv_comptersold_count, "field 'comptersold_count'", TextView.class);
    target.forest_count = Utils.findRequiredViewAsType(source, R.id.tv_forest_text, "field 'forest_count'", TextView.class);
    target.co2emmisions_count = Utils.findRequiredViewAsType(source, R.id.tv_co2emmisions_text, "field 'co2emmisions_count'", TextView.class);
    target.oilleft_count = Utils.findRequiredViewAsType(source, R.id.tv_oilleft_text, "field 'oilleft_count'", TextView.class);
    target.wateryear_measure = Utils.findRequiredViewAsType(source, R.id.tv_wateryear_text, "field 'wateryear_measure'", TextView.class);
    target.newsPapersTitle = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'newsPapersTitle'", TextView.class);
    target.cellPhonesTitle = Utils.findRequiredViewAsType(source, R.id.tv_cellular_phones, "field 'cellPhonesTitle'", TextView.class);
    target.computersTitle = Utils.findRequiredViewAsType(source, R.id.tv_computersoldtitle, "field 'computersTitle'", TextView.class);
    target.forestLossTitle = Utils.findRequiredViewAsType(source, R.id.tv_forest_loss, "field 'forestLossTitle'", TextView.class);
    target.co2Title = Utils.findRequiredViewAsType(source, R.id.tv_co2_emmisions, "field 'co2Title'", TextView.class);
    target.waterTitle = Utils.findRequiredViewAsType(source, R.id.tv_water_year, "field 'waterTitle'", TextView.class);
    // From here on, each id is looked up only for its click handler and no activity field receives
    // it. The stored View field is the sole reference unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.imgview_birth_year, "method 'birthyearclicked'");
    imgviewBirthYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthyearclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_todaybirth_year, "method 'todaybirthyearclicked'");
    imgviewTodayBirthYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todaybirthyearclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_newspapers, "method 'newspaperclicked'");
    imgviewNewspapersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newspaperclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_cellular_phones, "method 'cellularphonesclicked'");
    imgviewCellularPhonesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cellularphonesclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_internet_users, "method 'internetUsers'");
    imgviewInternetUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.internetUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_computer_sold, "method 'computerssold'");
    imgviewComputerSoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.computerssold();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_forest_loss, "method 'forestloss'");
    imgviewForestLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forestloss();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_co2_emmisions, "method 'co2emission'");
    imgviewCo2EmmisionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.co2emission();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_oil_left, "method 'oilleft'");
    imgviewOilLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oilleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_water_year, "method 'waterclicked'");
    imgviewWaterYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waterclicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its hold on the activity. The local copy is still needed
    // for the assignments below.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree. Any use of them
    // after unbind gives a NullPointerException.
    target.imgview_current_population = null;
    target.back_btn = null;
    target.population_count = null;
    target.birth_year_count = null;
    target.todaybirths_count = null;
    target.death_count_year = null;
    target.today_death_count = null;
    target.newspaper_count = null;
    target.cellularphones_count = null;
    target.interneruser_count = null;
    target.comptersold_count = null;
    target.forest_count = null;
    target.co2emmisions_count = null;
    target.oilleft_count = null;
    target.wateryear_measure = null;
    target.newsPapersTitle = null;
    target.cellPhonesTitle = null;
    target.computersTitle = null;
    target.forestLossTitle = null;
    target.co2Title = null;
    target.waterTitle = null;

    // Each anonymous listener captured target, so removing it ends the view's hold on the
    // activity. Only after that is the stored view reference dropped.
    imgviewCurrentPopulationView.setOnClickListener(null);
    imgviewCurrentPopulationView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imgviewBirthYearView.setOnClickListener(null);
    imgviewBirthYearView = null;
    imgviewTodayBirthYearView.setOnClickListener(null);
    imgviewTodayBirthYearView = null;
    imgviewNewspapersView.setOnClickListener(null);
    imgviewNewspapersView = null;
    imgviewCellularPhonesView.setOnClickListener(null);
    imgviewCellularPhonesView = null;
    imgviewInternetUsersView.setOnClickListener(null);
    imgviewInternetUsersView = null;
    imgviewComputerSoldView.setOnClickListener(null);
    imgviewComputerSoldView = null;
    imgviewForestLossView.setOnClickListener(null);
    imgviewForestLossView = null;
    imgviewCo2EmmisionsView.setOnClickListener(null);
    imgviewCo2EmmisionsView = null;
    imgviewOilLeftView.setOnClickListener(null);
    imgviewOilLeftView = null;
    imgviewWaterYearView.setOnClickListener(null);
    imgviewWaterYearView = null;
  }
}
