/*
 * Wires NearMeDialog's views and click handlers, and later undoes that wiring. The constructor
 * finds each view by ID in the inflated layout and casts it into the matching dialog field. For
 * clickable views it installs a debouncing listener that forwards to the dialog's handler.
 * References to those views are kept so that unbind can detach the listeners; a second unbind call
 * throws.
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

public class NearMeDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NearMeDialog target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View languageSearchInputView;
  private View distanceView;
  private View hobbiesView;
  private View occupationView;
  private View nationalityView;
  private View doneView;

  public NearMeDialog_ViewBinding(final NearMeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, naming the field and method
    // from this description; castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.et_languagesknown, "field 'languageSearchInput' and method 'languagesLayoutSelected'");
    target.languageSearchInput = Utils.castView(view, R.id.et_languagesknown, "field 'languageSearchInput'", EditText.class);
    languageSearchInputView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so one tap
    // opens one picker.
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
    // The seekbar has no click handler, so only the field is set and no view reference is kept.
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", SeekBar.class);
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
    // The done button is bound only for its click; no dialog field holds it.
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
    NearMeDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its references to the destroyed view hierarchy.
    target.languageSearchInput = null;
    target.distance = null;
    target.distanceSeekbar = null;
    target.hobbiesTxt = null;
    target.occupationSearchInput = null;
    target.countrySearchInput = null;

    // Removing the listeners breaks the link from the views back to the target dialog.
    languageSearchInputView.setOnClickListener(null);
    languageSearchInputView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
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
