/*
 * Connects the country dialog's fields and handlers to its views. It looks up each required view
 * in the source tree, assigns it to the dialog's field, and wires the search box's text watcher
 * and the clear and next click listeners. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once per binding.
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

public class CountryofresidenceDialog_ViewBinding implements Unbinder {
  private CountryofresidenceDialog target;

  private View view7f0a02b0;

  private View view7f0a03fb;

  /**
   * The views that carry listeners are kept so unbind can detach them. The search box's
   * TextWatcher is kept too, because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher view7f0a03fbTextWatcher;

  private View view7f0a03f5;

  @UiThread
  public CountryofresidenceDialog_ViewBinding(CountryofresidenceDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryofresidenceDialog_ViewBinding(final CountryofresidenceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, and the
    // message names the field, so every bound view must exist in the layout.
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'countryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.country_search_input, "field 'countrySearchInput' and method 'onTextChanged'");
    target.countrySearchInput = Utils.castView(view, R.id.country_search_input, "field 'countrySearchInput'", EditText.class);
    view7f0a03fb = view;
    view7f0a03fbTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the dialog; beforeTextChanged and afterTextChanged do
      // nothing.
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
    ((TextView) view).addTextChangedListener(view7f0a03fbTextWatcher);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed, so a quick double tap does not call cleared or nextBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.country_next_btn, "field 'nextbtn'", Button.class);
    view7f0a03f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryofresidenceDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
    target.countrySearchInput = null;
    target.clearedittext = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;

    ((TextView) view7f0a03fb).removeTextChangedListener(view7f0a03fbTextWatcher);
    view7f0a03fbTextWatcher = null;
    view7f0a03fb = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a03f5.setOnClickListener(null);
    view7f0a03f5 = null;
  }
}
