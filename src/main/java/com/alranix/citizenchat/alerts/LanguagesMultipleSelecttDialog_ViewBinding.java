/*
 * Connects a LanguagesMultipleSelecttDialog's annotated fields to views found under a root view
 * and forwards clicks and text changes to its methods. Construction does all lookups and listener
 * setup at once; unbind reverses it by clearing the fields and detaching every listener.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class LanguagesMultipleSelecttDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also marks the binding as spent.
   */
  private LanguagesMultipleSelecttDialog target;

  /**
   * Each view reference is kept only so unbind can detach the listener set on it.
   */
  private View view7f0a0847;

  private View view7f0a01a7;

  private View view7f0a08bc;

  private TextWatcher view7f0a08bcTextWatcher;

  private View view7f0a02b0;

  public LanguagesMultipleSelecttDialog_ViewBinding(LanguagesMultipleSelecttDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LanguagesMultipleSelecttDialog_ViewBinding(
          LanguagesMultipleSelecttDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, naming the field in the
    // message.
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.language_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.language_search_input, "field 'languageSearchInput'", EditText.class);
    view7f0a08bc = view;
    // Only onTextChanged forwards, so the dialog sees every edit, including the one made by
    // cleared().
    view7f0a08bcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a08bcTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a quick double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'nextBtnClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onCloseClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0a0847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguagesMultipleSelecttDialog target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views after unbinding.
    target.languageRecyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.btn_save = null;
    target.iv_delete = null;

    ((TextView) view7f0a08bc).removeTextChangedListener(view7f0a08bcTextWatcher);
    // The watcher was removed from the search field just above, so both references can now be
    // dropped.
    view7f0a08bcTextWatcher = null;
    view7f0a08bc = null;
    // Detaching each click listener stops later clicks from reaching the dialog through this
    // binding.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
  }
}
