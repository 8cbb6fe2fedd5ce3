/*
 * Connects the activity's annotated fields and handlers to its inflated views, and undoes that
 * connection on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each view by ID and fails with the quoted description if a
 * required view is missing or has the wrong type. It then attaches a text watcher to the search
 * box and debounced click listeners to the clear icon, save button and close icon. The views that
 * carry listeners are kept in fields so unbind can detach them.
 */
package com.alranix.citizenchat.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class LanguageContentSingleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private LanguageContentSingleSelectActivity target;

  private View languageSearchInputView;
  private TextWatcher languageSearchInputTextWatcher;
  private View clearIconView;
  private View btnSaveView;
  private View ivDeleteView;

  @UiThread
  public LanguageContentSingleSelectActivity_ViewBinding(LanguageContentSingleSelectActivity target) {
    // Looks views up under the decor view, so it only finds them after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageContentSingleSelectActivity_ViewBinding(final LanguageContentSingleSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.language_search_input, "field 'languageSearchInput' and method 'onTextChanged'");
    target.languageSearchInput = Utils.castView(view, R.id.language_search_input, "field 'languageSearchInput'", EditText.class);
    languageSearchInputView = view;
    // Only onTextChanged forwards to the activity; it fires on every edit, including the
    // programmatic clear in cleared().
    languageSearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(languageSearchInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been handled, so a quick double tap does not run the handler twice.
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
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", ImageButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onCloseClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageContentSingleSelectActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at the released views.
    target.languageRecyclerView = null;
    target.languageSearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.btn_save = null;
    target.iv_delete = null;

    ((TextView) languageSearchInputView).removeTextChangedListener(languageSearchInputTextWatcher);
    languageSearchInputTextWatcher = null;
    languageSearchInputView = null;
    // Detaching the listeners ensures these views no longer call back into the activity once it is
    // unbound.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
