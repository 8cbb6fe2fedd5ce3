/*
 * Wires the dialog's view fields and listeners from the layout by id. The constructor finds each
 * required view, casts it into the matching field on the dialog, and attaches a text watcher and
 * two debounced click listeners that call the dialog's methods. unbind undoes all of it: it nulls
 * the fields and detaches the listeners, using the views kept in this object's own fields.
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

public class LanguagesListDialog_ViewBinding implements Unbinder {
  private LanguagesListDialog target;

  /**
   * These views are kept so unbind can detach the listeners after the dialog's own fields have
   * been nulled.
   */
  private View languageSearchInputView;
  private TextWatcher languageSearchInputTextWatcher;
  private View clearIconView;
  private View nextButtonView;

  public LanguagesListDialog_ViewBinding(LanguagesListDialog target) {
    // Looks views up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LanguagesListDialog_ViewBinding(final LanguagesListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method it
    // was for.
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.language_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.language_search_input, "field 'languageSearchInput'", EditText.class);
    languageSearchInputView = view;
    languageSearchInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every edit is passed on, including clear() from the clear icon; the before and after
        // callbacks do nothing.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(languageSearchInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.language_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.language_next_btn, "field 'nextbtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.selectedLanguagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_languages_recyclerView, "field 'selectedLanguagesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguagesListDialog target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageRecyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.nextbtn = null;
    target.selectedLanguagesRecyclerView = null;

    ((TextView) languageSearchInputView).removeTextChangedListener(languageSearchInputTextWatcher);
    // The same watcher instance has to be removed, so the reference is held until this point.
    languageSearchInputTextWatcher = null;
    languageSearchInputView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
