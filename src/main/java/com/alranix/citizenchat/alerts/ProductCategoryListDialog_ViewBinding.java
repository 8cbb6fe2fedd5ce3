/*
 * Connects ProductCategoryListDialog to its layout: it fills the seven view fields, attaches a
 * text watcher to the search field and click listeners to the next button and the clear icon, and
 * removes them on unbind. Each listener only forwards to a method on the dialog. The
 * single-argument constructor searches the decor view, so the content view must already be set.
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

public class ProductCategoryListDialog_ViewBinding implements Unbinder {
  private ProductCategoryListDialog target;

  /**
   * Each view with a listener is kept so that unbind can detach that listener from the exact view.
   */
  private View view7f0a02b0;

  /**
   * The watcher is kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view7f0a0cefTextWatcher;

  private View view7f0a0cef;

  private View view7f0a03f5;

  public ProductCategoryListDialog_ViewBinding(ProductCategoryListDialog target) {
    // Looks up views in the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryListDialog_ViewBinding(final ProductCategoryListDialog target,
      View source) {
    this.target = target;

    View view;
    // findViewAsType-style lookups fail at bind time if the id is missing or the view has a
    // different type.
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'countryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_input, "field 'countrySearchInput' and method 'onTextChanged'");
    target.countrySearchInput = Utils.castView(view, R.id.search_input, "field 'countrySearchInput'", EditText.class);
    view7f0a0cef = view;
    // Only onTextChanged forwards to the dialog. The dialog method takes no arguments and reads
    // the field's text itself.
    view7f0a0cefTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a0cefTextWatcher);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    // The next button is both assigned to nextbtn and given a debounced click listener that calls
    // nextBtnClicked.
    view = Utils.findRequiredView(source, R.id.country_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.country_next_btn, "field 'nextbtn'", Button.class);
    view7f0a03f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    // A clear icon tap goes to cleared, through a debounced listener that drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
    target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
    view7f0a02b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleared();
      }
    });
  }

  @Override
  public void unbind() {
    ProductCategoryListDialog target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
    target.countrySearchInput = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.nextbtn = null;
    target.clearedittext = null;

    ((TextView) view7f0a0cef).removeTextChangedListener(view7f0a0cefTextWatcher);
    view7f0a0cefTextWatcher = null;
    view7f0a0cef = null;
    view7f0a03f5.setOnClickListener(null);
    view7f0a03f5 = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
