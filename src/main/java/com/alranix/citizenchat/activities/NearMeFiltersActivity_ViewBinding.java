/*
 * Connects NearMeFiltersActivity to its layout by looking up each required view by id, casting it
 * to the field's type and storing it on the activity. Most of these views also get a debounced
 * click listener that calls one activity method. The constructor does all binding at once and
 * throws if any required view is missing or has the wrong type. unbind reverses this: it clears
 * the activity's fields, detaches every listener and drops the views held here, and it may be
 * called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

public class NearMeFiltersActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private NearMeFiltersActivity target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can detach that
   * listener. Views bound without a listener, such as the seek bar and the four status labels, are
   * not kept here.
   */
  private View languageSearchInputView;

  private View distanceView;

  private View backArrowView;

  private View relationshipStatusView;

  private View availableWorkStatusView;

  private View businessStatusView;

  private View financeStatusView;

  private View maleView;

  private View femaleView;

  private View bothGenderView;

  private View hobbiesView;

  private View occupationView;

  private View nationalityView;

  private View doneView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view has been set; otherwise the required lookups fail.
   */
  public NearMeFiltersActivity_ViewBinding(NearMeFiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearMeFiltersActivity_ViewBinding(final NearMeFiltersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is absent
    // from source. castView then throws if the view is not an EditText. The same lookup, cast and
    // store steps repeat for every clickable view below.
    view = Utils.findRequiredView(source, R.id.et_languagesknown, "field 'languageSearchInput' and method 'languagesLayoutSelected'");
    target.languageSearchInput = Utils.castView(view, R.id.et_languagesknown, "field 'languageSearchInput'", EditText.class);
    languageSearchInputView = view;
    // A second click on any debounced view is ignored until the re-enable task that ButterKnife
    // posts to the main thread has run. This means a fast double tap calls languagesLayoutSelected
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languagesLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.distanceET, "field 'distance' and method 'clicked'");
    target.distance = Utils.castView(view, R.id.distanceET, "field 'distance'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need a field
    // but no click handler.
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "field 'imgv_backarrow' and method 'backclicked'");
    target.imgv_backarrow = Utils.castView(view, R.id.imgv_backarrow, "field 'imgv_backarrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_relationshipStatus, "field 'relationshipStatusttb' and method 'relationstatus'");
    target.relationshipStatusttb = Utils.castView(view, R.id.tb_relationshipStatus, "field 'relationshipStatusttb'", ToggleButton.class);
    relationshipStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationstatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_availableWorkStatus, "field 'availableWorkStatustb' and method 'availabilitytoWork'");
    target.availableWorkStatustb = Utils.castView(view, R.id.tb_availableWorkStatus, "field 'availableWorkStatustb'", ToggleButton.class);
    availableWorkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availabilitytoWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_BusinessStatus, "field 'BusinessStatustb' and method 'setbusinessStatus'");
    target.BusinessStatustb = Utils.castView(view, R.id.tb_BusinessStatus, "field 'BusinessStatustb'", ToggleButton.class);
    businessStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbusinessStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_financeStatus, "field 'financeStatustb' and method 'financeStatus'");
    target.financeStatustb = Utils.castView(view, R.id.tb_financeStatus, "field 'financeStatustb'", ToggleButton.class);
    financeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.financeStatus();
      }
    });
    // These four labels are bound as fields only, with no listener, so no matching View field is
    // kept for them.
    target.relation_status = Utils.findRequiredViewAsType(source, R.id.tv_relation_status, "field 'relation_status'", TextView.class);
    target.availableWork_status = Utils.findRequiredViewAsType(source, R.id.tv_availableWork_status, "field 'availableWork_status'", TextView.class);
    target.business_status = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'business_status'", TextView.class);
    target.finance_status = Utils.findRequiredViewAsType(source, R.id.tv_finance_status, "field 'finance_status'", TextView.class);
    // Each of the three gender views calls its own activity method. Any choosing among them
    // happens in those methods, not here.
    view = Utils.findRequiredView(source, R.id.male_tv, "field 'maletv' and method 'maletvclicked'");
    target.maletv = Utils.castView(view, R.id.male_tv, "field 'maletv'", TextView.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_tv, "field 'femaletv' and method 'femaletvclicked'");
    target.femaletv = Utils.castView(view, R.id.female_tv, "field 'femaletv'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.both_gender, "field 'bothgender' and method 'bothgendertvclicked'");
    target.bothgender = Utils.castView(view, R.id.both_gender, "field 'bothgender'", TextView.class);
    bothGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bothgendertvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hobbies, "field 'hobbiesTxt' and method 'hobbiesLayoutSelected'");
    target.hobbiesTxt = Utils.castView(view, R.id.et_hobbies, "field 'hobbiesTxt'", EditText.class);
    hobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hobbiesLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupationET, "field 'occupationSearchInput' and method 'occupationClicked'");
    target.occupationSearchInput = Utils.castView(view, R.id.occupationET, "field 'occupationSearchInput'", EditText.class);
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nationalityET, "field 'countrySearchInput' and method 'selectNationality'");
    target.countrySearchInput = Utils.castView(view, R.id.nationalityET, "field 'countrySearchInput'", TextView.class);
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNationality();
      }
    });
    // The done button has no activity field. Its view is kept only so its listener can be removed
    // on unbind, and a click calls filterResult.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'filterResult'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterResult();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before doing anything else, so a second
    // unbind throws IllegalStateException instead of clearing twice.
    NearMeFiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first drops its references to the views. The listeners, which
    // reach the activity through the anonymous classes, are detached next.
    target.languageSearchInput = null;
    target.distance = null;
    target.distanceSeekbar = null;
    target.imgv_backarrow = null;
    target.relationshipStatusttb = null;
    target.availableWorkStatustb = null;
    target.BusinessStatustb = null;
    target.financeStatustb = null;
    target.relation_status = null;
    target.availableWork_status = null;
    target.business_status = null;
    target.finance_status = null;
    target.maletv = null;
    target.femaletv = null;
    target.bothgender = null;
    target.hobbiesTxt = null;
    target.occupationSearchInput = null;
    target.countrySearchInput = null;

    // Removing each listener breaks the link from view to activity that the anonymous
    // DebouncingOnClickListener holds. Each view field is then nulled so this binder keeps no
    // views either.
    languageSearchInputView.setOnClickListener(null);
    languageSearchInputView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    relationshipStatusView.setOnClickListener(null);
    relationshipStatusView = null;
    availableWorkStatusView.setOnClickListener(null);
    availableWorkStatusView = null;
    businessStatusView.setOnClickListener(null);
    businessStatusView = null;
    financeStatusView.setOnClickListener(null);
    financeStatusView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    bothGenderView.setOnClickListener(null);
    bothGenderView = null;
    hobbiesView.setOnClickListener(null);
    hobbiesView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
