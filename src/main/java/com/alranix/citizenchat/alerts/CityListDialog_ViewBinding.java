/*
 * Connects the CityListDialog's bound fields and handlers to views found under a source view. It
 * fills eight view fields, forwards text changes of the search input to onTextChanged, and routes
 * clicks on the clear icon and the Next button through debouncing listeners to cleared and
 * nextBtnClicked. The views that carry listeners are kept in fields so unbind can detach them, and
 * unbind also nulls the dialog's view fields. Construction must follow setContentView, as
 * ButterKnife.bind does in the dialog's onCreate, because each lookup requires its id to be
 * present.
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

public class CityListDialog_ViewBinding implements Unbinder {
  private CityListDialog target;

  private View view2131362455;

  /**
   * Kept so unbind can remove exactly this watcher from the search input.
   */
  private TextWatcher view2131362455TextWatcher;

  private View view2131362480;

  private View view2131362450;

  @UiThread
  public CityListDialog_ViewBinding(CityListDialog target) {
    // Looks up views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListDialog_ViewBinding(final CityListDialog target, View source) {
    this.target = target;

    View view;
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.city_search_input, "field 'citySearchInput' and method 'onTextChanged'");
    target.citySearchInput = Utils.castView(view, R.id.city_search_input, "field 'citySearchInput'", EditText.class);
    view2131362455 = view;
    // Only onTextChanged forwards; the dialog's handler reads the field's text itself, so the
    // change arguments are ignored.
    view2131362455TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131362455TextWatcher);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view2131362480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.city_next_btn, "field 'nextbtn'", Button.class);
    view2131362450 = view;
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
    // A local copy lets the dialog's fields be cleared after this.target is nulled. A null target
    // means unbind already ran, so a second call throws.
    CityListDialog target = this.target;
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

    ((TextView) view2131362455).removeTextChangedListener(view2131362455TextWatcher);
    view2131362455TextWatcher = null;
    view2131362455 = null;
    // Detaching the listeners releases the anonymous listener classes, which hold a reference to
    // the dialog.
    view2131362480.setOnClickListener(null);
    view2131362480 = null;
    view2131362450.setOnClickListener(null);
    view2131362450 = null;
  }
}
