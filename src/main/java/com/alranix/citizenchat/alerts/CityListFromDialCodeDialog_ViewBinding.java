/*
 * Connects the dialog's annotated fields and handlers to views found under a root view, and
 * removes that wiring on unbind. The constructor looks up each required view by id and casts it
 * into the matching field of the target. For the search box, clear icon and Next button it also
 * installs a TextWatcher or click listener that calls the dialog's method. Those three views and
 * the watcher are kept so unbind can detach exactly what was added. unbind nulls the target's view
 * fields and listeners and can succeed only once.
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

public class CityListFromDialCodeDialog_ViewBinding implements Unbinder {
  private CityListFromDialCodeDialog target;

  private View citySearchInputView;

  private TextWatcher citySearchInputTextWatcher;

  private View clearIconView;

  private View nextButtonView;

  /**
   * Uses the window's decor view as the root, so any view in the dialog's content can be found.
   */
  public CityListFromDialCodeDialog_ViewBinding(CityListFromDialCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityListFromDialCodeDialog_ViewBinding(final CityListFromDialCodeDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field when the view is missing or has another
    // type, so every id here must exist in the layout.
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.city_search_input, "field 'citySearchInput' and method 'onTextChanged'");
    target.citySearchInput = Utils.castView(view, R.id.city_search_input, "field 'citySearchInput'", EditText.class);
    citySearchInputView = view;
    // Only onTextChanged is forwarded, and the before and after callbacks do nothing.
    citySearchInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(citySearchInputTextWatcher);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    clearIconView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap on Next calls nextBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.city_next_btn, "field 'nextbtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CityListFromDialCodeDialog target = this.target;
    // The target is nulled before anything else, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRecyclerView = null;
    target.citySearchInput = null;
    target.countryNameTv = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.clearedittext = null;
    target.nextbtn = null;

    ((TextView) citySearchInputView).removeTextChangedListener(citySearchInputTextWatcher);
    citySearchInputTextWatcher = null;
    citySearchInputView = null;

    clearIconView.setOnClickListener(null);
    clearIconView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
