/*
 * Binds a NationalityListDialog's view fields by layout ID and routes the search input's text
 * changes and the next button and clear icon clicks to the dialog's own methods. The one-argument
 * constructor searches the dialog window's decor view, so the content view must already be set, or
 * the required lookups fail. The three views that receive listeners are stored here so unbind can
 * null the dialog's fields and detach exactly those listeners. unbind may run only once, because a
 * second call throws.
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

/**
 * Wires the nationality list dialog's fields, its search watcher and its two clicks, and undoes
 * that in unbind.
 */
public class NationalityListDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private NationalityListDialog target;

  /**
   * Held only so unbind can remove the watcher from this exact view.
   */
  private View countrySearchInputView;

  private TextWatcher countrySearchInputTextWatcher;

  /**
   * Held so unbind can clear the next button's click listener.
   */
  private View countryNextBtnView;

  /**
   * Held so unbind can clear the clear icon's click listener.
   */
  private View clearIconView;

  public NationalityListDialog_ViewBinding(NationalityListDialog target) {
    // Uses the decor view as the search root, so every ID below must be inside the dialog's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public NationalityListDialog_ViewBinding(final NationalityListDialog target, View source) {
    this.target = target;

    View view;
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'countryRecyclerView'", RecyclerView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    // Fetched once as a plain View and then cast, because the same view fills the field and also
    // receives the watcher.
    view = Utils.findRequiredView(source, R.id.country_search_input, "field 'countrySearchInput' and method 'onTextChanged'");
    target.countrySearchInput = Utils.castView(view, R.id.country_search_input, "field 'countrySearchInput'", EditText.class);
    countrySearchInputView = view;
    // Kept in a field so unbind can remove this exact watcher. Only onTextChanged forwards to the
    // dialog.
    countrySearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit, including programmatic setText calls, so the dialog's handler also
        // fires when the code changes the text itself.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchInputTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.country_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.country_next_btn, "field 'nextbtn'", Button.class);
    countryNextBtnView = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap does not call
    // nextBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    // A display-only field with no listener, so unbind clears it and does nothing else for it.
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NationalityListDialog target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog no longer holds its views, and any later use of these
    // fields throws a NullPointerException.
    target.countryRecyclerView = null;
    target.loaderGroup = null;
    target.countrySearchInput = null;
    target.spinKitView = null;
    target.nextbtn = null;
    target.clearedittext = null;
    target.lodingtext_tv = null;

    ((TextView) countrySearchInputView).removeTextChangedListener(countrySearchInputTextWatcher);
    // Cleared only after the watcher was removed above, because removal needs the same instance
    // that was added.
    countrySearchInputTextWatcher = null;
    countrySearchInputView = null;
    // These views are never null at this point, since the constructor either assigned all three or
    // threw.
    countryNextBtnView.setOnClickListener(null);
    countryNextBtnView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
