/*
 * Binds TranslatorLanguageListActivity's search field and back arrow. Every text change in the
 * field calls the activity's onTextChanged, and a debounced tap on the arrow calls backBtnClicked.
 * unbind removes the watcher and the click listener from the stored views, clears the field, and
 * throws if it is called a second time.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TranslatorLanguageListActivity_ViewBinding implements Unbinder {
  private TranslatorLanguageListActivity target;

  private View view7f0b0535;

  private View view7f0b0494;

  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view7f0b0494TextWatcher;

  public TranslatorLanguageListActivity_ViewBinding(TranslatorLanguageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranslatorLanguageListActivity_ViewBinding(final TranslatorLanguageListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.country_search_input, "field 'countrySearchInput' and method 'onTextChanged'");
    target.countrySearchInput = Utils.castView(view, R.id.country_search_input, "field 'countrySearchInput'", EditText.class);
    view7f0b0535 = view;
    // Only onTextChanged forwards to the activity. The before and after callbacks are empty, so
    // the activity runs once per edit.
    view7f0b0494TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0b0494TextWatcher);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view7f0b0494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TranslatorLanguageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySearchInput = null;

    ((TextView) view7f0b0535).removeTextChangedListener(view7f0b0494TextWatcher);
    view7f0b0494TextWatcher = null;
    view7f0b0535 = null;

    // view7f0b0494 is the back arrow, whose click listener is cleared here. The text watcher,
    // despite its name, was attached to view7f0b0535.
    view7f0b0494.setOnClickListener(null);
    view7f0b0494 = null;
  }
}
