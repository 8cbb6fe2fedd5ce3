/*
 * Connects a CurrencyListDialog's list, loader, Next button, search field and clear icon to its
 * fields and handlers. It also removes those listeners on unbind. The button, search field and
 * icon each need both a field and a listener, so each is looked up once and cast to its type. The
 * views that carry listeners are kept in fields for unbind.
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

public class CurrencyListDialog_ViewBinding implements Unbinder {
  private CurrencyListDialog target;

  private View view7f0a0428;

  private View view7f0a042a;

  private TextWatcher view7f0a042aTextWatcher;

  private View view7f0a02b0;

  public CurrencyListDialog_ViewBinding(CurrencyListDialog target) {
    // The window's decor view holds the dialog's content, so every lookup below searches under it.
    this(target, target.getWindow().getDecorView());
  }

  public CurrencyListDialog_ViewBinding(final CurrencyListDialog target, View source) {
    this.target = target;

    View view;
    target.currencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.currency_Recyclerview, "field 'currencyRecyclerView'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    // One lookup serves both the button field and its click handler. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.currency_next_btn, "field 'cuerrencybtn' and method 'nextBtnClicked'");
    target.cuerrencybtn = Utils.castView(view, R.id.currency_next_btn, "field 'cuerrencybtn'", Button.class);
    view7f0a0428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_search_input, "field 'currencysearchinput' and method 'onTextChanged'");
    target.currencysearchinput = Utils.castView(view, R.id.currency_search_input, "field 'currencysearchinput'", EditText.class);
    view7f0a042a = view;
    // Only onTextChanged is forwarded, so the dialog reacts to each change. The watcher instance
    // is kept so unbind can remove exactly this one.
    view7f0a042aTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a042aTextWatcher);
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
    CurrencyListDialog target = this.target;
    // Clearing the target first makes a repeat unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyRecyclerView = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;
    target.cuerrencybtn = null;
    target.currencysearchinput = null;
    target.clearedittext = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the dialog.
    view7f0a0428.setOnClickListener(null);
    view7f0a0428 = null;
    ((TextView) view7f0a042a).removeTextChangedListener(view7f0a042aTextWatcher);
    view7f0a042aTextWatcher = null;
    view7f0a042a = null;
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
  }
}
