/*
 * Binds LanguageContentMultipleSelectionActivity's views by ID under a source view and routes
 * three clicks and one text watcher to its handlers. The clear icon calls cleared, the save button
 * calls nextBtnClicked, the delete icon calls onCloseClicked, and every change in the search field
 * calls onTextChanged. Each view that gets a listener is kept in a field so unbind can detach it
 * after the activity's own fields are nulled. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class LanguageContentMultipleSelectionActivity_ViewBinding implements Unbinder {
  private LanguageContentMultipleSelectionActivity target;

  private View view7f0a04ab;

  private View view7f0a0519;

  private View view7f0a054f;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener drops only the exact
   * object that was added.
   */
  private TextWatcher view7f0a054fTextWatcher;

  private View view7f0a0a71;

  public LanguageContentMultipleSelectionActivity_ViewBinding(
      LanguageContentMultipleSelectionActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageContentMultipleSelectionActivity_ViewBinding(
      final LanguageContentMultipleSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.language_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.language_search_input, "field 'languageSearchInput'", EditText.class);
    view7f0a054f = view;
    // Only onTextChanged forwards. It runs on every edit, including the clear done in cleared, so
    // filtering and the clear icon follow each change.
    view7f0a054fTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a054fTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a0519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap on save calls nextBtnClicked once.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'nextBtnClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", ImageButton.class);
    view7f0a04ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onCloseClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0a0a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageContentMultipleSelectionActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and the listeners are then detached through this
    // binding's own view references, which are still set.
    target.languageRecyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.btn_save = null;
    target.iv_delete = null;

    ((TextView) view7f0a054f).removeTextChangedListener(view7f0a054fTextWatcher);
    view7f0a054fTextWatcher = null;
    view7f0a054f = null;
    view7f0a0519.setOnClickListener(null);
    view7f0a0519 = null;
    view7f0a04ab.setOnClickListener(null);
    view7f0a04ab = null;
    view7f0a0a71.setOnClickListener(null);
    view7f0a0a71 = null;
  }
}
