/*
 * Connects PreferdTranslationLanguage's views to its fields and handlers. The constructor looks up
 * each required view by id, assigns the recycler, search input and clear icon to the activity, and
 * attaches a TextWatcher and two debouncing click listeners. unbind undoes this once by clearing
 * the activity fields, detaching the listeners and dropping its own view references; a second call
 * throws.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PreferdTranslationLanguage_ViewBinding implements Unbinder {
  private PreferdTranslationLanguage target;

  private View searchInputView;

  private TextWatcher searchInputWatcher;

  private View clearIconView;

  private View backArrowView;

  public PreferdTranslationLanguage_ViewBinding(PreferdTranslationLanguage target) {
    // This form uses the window's decor view as the root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PreferdTranslationLanguage_ViewBinding(final PreferdTranslationLanguage target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.country_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.country_search_input, "field 'languageSearchInput'", EditText.class);
    searchInputView = view;
    // Only onTextChanged forwards to the activity, which reads the text from its bound field
    // rather than from the callback arguments.
    searchInputWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchInputWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // The debouncing listener collapses rapid repeated taps into a single cleared call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreferdTranslationLanguage target = this.target;
    // The target reference doubles as the bound flag. Nulling it before any cleanup makes a
    // repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor assigned.
    target.recyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;

    ((TextView) searchInputView).removeTextChangedListener(searchInputWatcher);
    searchInputWatcher = null;
    searchInputView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
