/*
 * Connects the language dialog's fields and handlers to the views in its layout. The constructor
 * looks up each required view by id, assigns it to the dialog's field, and attaches listeners that
 * forward to the dialog's methods; unbind reverses all of this. Views that carry a listener are
 * also kept in private fields, so unbind can detach the listeners after the dialog's own fields
 * have been nulled.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class LanguagesSingleSelecttDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private LanguagesSingleSelecttDialog target;

  private View languageSearchInputView;
  private TextWatcher languageSearchInputTextWatcher;
  private View clearIconView;
  private View btnSaveView;
  private View ivDeleteView;

  @UiThread
  public LanguagesSingleSelecttDialog_ViewBinding(LanguagesSingleSelecttDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguagesSingleSelecttDialog_ViewBinding(final LanguagesSingleSelecttDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the description
    // string names the field in that error.
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.language_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.language_search_input, "field 'languageSearchInput'", EditText.class);
    languageSearchInputView = view;
    // Only onTextChanged forwards, and it does so on every change, whether typed or made in code.
    languageSearchInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(languageSearchInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'nextBtnClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onCloseClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagesSingleSelecttDialog target = this.target;
    // A second unbind call fails here instead of hitting the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any dialog method that touches these fields would hit a null reference.
    target.languageRecyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.btn_save = null;
    target.iv_delete = null;

    ((TextView) languageSearchInputView).removeTextChangedListener(languageSearchInputTextWatcher);
    // The watcher is removed from the field before the references are dropped, so the field no
    // longer calls the unbound dialog.
    languageSearchInputTextWatcher = null;
    languageSearchInputView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
