/*
 * Ties the filter bottom sheet's fields to the views in its inflated layout and routes taps to its
 * handler methods. The constructor finds each required view by ID, casts it to the field's type
 * and assigns it to the target. For each clickable view it keeps a reference and installs a
 * debouncing click listener that calls the matching method. unbind undoes all of this exactly
 * once: it nulls the target's fields and detaches every listener. Views must be bound before the
 * fragment touches them, and a second unbind throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OnlineTutorFilterBottomsheet_ViewBinding implements Unbinder {
  private OnlineTutorFilterBottomsheet target;

  /**
   * These stored views let unbind detach every click listener after the target's own fields have
   * been nulled.
   */
  private View view7f0a0582;

  private View view7f0a09e3;

  private View view7f0a0493;

  private View view7f0a0953;

  private View view7f0a019b;

  private View view7f0a05ea;

  public OnlineTutorFilterBottomsheet_ViewBinding(final OnlineTutorFilterBottomsheet target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this ID. The description string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.et_languagesknown, "field 'languageSearchInput' and method 'languagesLayoutSelected'");
    target.languageSearchInput = Utils.castView(view, R.id.et_languagesknown, "field 'languageSearchInput'", EditText.class);
    view7f0a0582 = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so each handler runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languagesLayoutSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.nationalityET, "field 'countrySearchInput' and method 'selectNationality'");
    target.countrySearchInput = Utils.castView(view, R.id.nationalityET, "field 'countrySearchInput'", TextView.class);
    view7f0a09e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNationality();
      }
    });
    // These inputs have no click handler, so only the typed field is set and no view is kept for
    // unbind.
    target.subjectET = Utils.findRequiredViewAsType(source, R.id.subjectET, "field 'subjectET'", EditText.class);
    target.subjectcategoryET = Utils.findRequiredViewAsType(source, R.id.subjectcategoryET, "field 'subjectcategoryET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.male_tv, "field 'maletv' and method 'maletvclicked'");
    target.maletv = Utils.castView(view, R.id.male_tv, "field 'maletv'", TextView.class);
    view7f0a0953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_tv, "field 'femaletv' and method 'femaletvclicked'");
    target.femaletv = Utils.castView(view, R.id.female_tv, "field 'femaletv'", TextView.class);
    view7f0a05ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaletvclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.distanceET, "field 'distance' and method 'clicked'");
    target.distance = Utils.castView(view, R.id.distanceET, "field 'distance'", TextView.class);
    view7f0a0493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", SeekBar.class);
    // The done button has no field, only a handler, so just the view is stored to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'filterResult'");
    view7f0a019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterResult();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineTutorFilterBottomsheet target = this.target;
    // Clearing the target first makes a second unbind fail here, instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referring to the layout's views.
    target.languageSearchInput = null;
    target.countrySearchInput = null;
    target.subjectET = null;
    target.subjectcategoryET = null;
    target.maletv = null;
    target.femaletv = null;
    target.distance = null;
    target.distanceSeekbar = null;

    // Removes each listener so the views can no longer call into the released target.
    view7f0a0582.setOnClickListener(null);
    view7f0a0582 = null;
    view7f0a09e3.setOnClickListener(null);
    view7f0a09e3 = null;
    view7f0a0953.setOnClickListener(null);
    view7f0a0953 = null;
    view7f0a05ea.setOnClickListener(null);
    view7f0a05ea = null;
    view7f0a0493.setOnClickListener(null);
    view7f0a0493 = null;
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
  }
}
