/*
 * Connects a CountryMultiselectDialog's annotated fields and handlers to the views in its layout,
 * the way ButterKnife.bind expects. The one-argument constructor searches the dialog window's
 * decor view. The two-argument one looks up each id, casts it to the field's type, and forwards
 * clicks and text changes to the dialog's methods. The hooked views are kept here so unbind can
 * null the dialog's fields and detach each listener it added.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CountryMultiselectDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been cleared.
   */
  private CountryMultiselectDialog target;

  /**
   * Each view that received a listener is kept so unbind can detach that exact listener later.
   */
  private View clearIconView;

  /**
   * The watcher instance itself is stored because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher countriesSearchInputTextWatcher;

  private View countriesSearchInputView;

  private View nextButtonView;

  private View addNewButtonView;

  private View newBackButtonView;

  private View newNextButtonView;

  @UiThread
  public CountryMultiselectDialog_ViewBinding(CountryMultiselectDialog target) {
    // The decor view holds the dialog's content, so every id in the layout can be found, but only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryMultiselectDialog_ViewBinding(final CountryMultiselectDialog target, View source) {
    this.target = target;

    View view;
    // Fields with no handler are looked up and cast in a single step.
    target.countriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.countries_recyclerview, "field 'countriesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click that follows
    // another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.countries_search_input, "field 'countriesSearchInput' and method 'onTextChanged'");
    target.countriesSearchInput = Utils.castView(view, R.id.countries_search_input, "field 'countriesSearchInput'", EditText.class);
    countriesSearchInputView = view;
    // Only onTextChanged is forwarded; the dialog's handler takes no arguments and reads the
    // EditText itself, so the callback's parameters are ignored.
    countriesSearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(countriesSearchInputTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countries_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.countries_next_btn, "field 'nextbtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.selectedcountriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_countries_recyclerView, "field 'selectedcountriesRecyclerView'", RecyclerView.class);
    target.countriestitle_constraint = Utils.findRequiredViewAsType(source, R.id.countriestitle_layout, "field 'countriestitle_constraint'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.countries_add_new_btn, "field 'addnewbtn' and method 'addNewOccupationButtonClicked'");
    target.addnewbtn = Utils.castView(view, R.id.countries_add_new_btn, "field 'addnewbtn'", Button.class);
    addNewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOccupationButtonClicked();
      }
    });
    target.countriesLayout = Utils.findRequiredViewAsType(source, R.id.countries_list_layout, "field 'countriesLayout'", ConstraintLayout.class);
    target.addNewcountriesLayout = Utils.findRequiredViewAsType(source, R.id.add_new_countries_layout, "field 'addNewcountriesLayout'", ConstraintLayout.class);
    target.newCountriesInput = Utils.findRequiredViewAsType(source, R.id.countries_new_input, "field 'newCountriesInput'", EditText.class);
    // The add-new panel's back and next views have no dialog field, only click handlers, so only a
    // reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.occupation_new_back, "method 'occupationNewBackButtonClicked'");
    newBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.occupationNewBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation_new_next, "method 'addNewOccupationNextClicked'");
    newNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOccupationNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CountryMultiselectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countriesRecyclerView = null;
    target.clearedittext = null;
    target.countriesSearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.selectedcountriesRecyclerView = null;
    target.countriestitle_constraint = null;
    target.addnewbtn = null;
    target.countriesLayout = null;
    target.addNewcountriesLayout = null;
    target.newCountriesInput = null;

    // Each listener is detached from the view it was set on, and that reference is then dropped,
    // so the views no longer call into the dialog.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    ((TextView) countriesSearchInputView).removeTextChangedListener(countriesSearchInputTextWatcher);
    countriesSearchInputTextWatcher = null;
    countriesSearchInputView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    addNewButtonView.setOnClickListener(null);
    addNewButtonView = null;
    newBackButtonView.setOnClickListener(null);
    newBackButtonView = null;
    newNextButtonView.setOnClickListener(null);
    newNextButtonView = null;
  }
}
