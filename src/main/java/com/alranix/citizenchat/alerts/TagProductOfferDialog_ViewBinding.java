/*
 * Connects a TagProductOfferDialog's view fields and its select-button tap to views in the
 * dialog's window, and later detaches them. The one-argument constructor uses the window's decor
 * view as the search root and passes it to the two-argument constructor, which looks up each view
 * by id, assigns it to the dialog and attaches the click handler. unbind nulls those fields and
 * removes the listener, and it can run only once per binding.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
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

public class TagProductOfferDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here makes a second unbind throw.
   */
  private TagProductOfferDialog target;

  private View view7f0a01a8;

  @UiThread
  public TagProductOfferDialog_ViewBinding(TagProductOfferDialog target) {
    // The decor view must already hold the inflated layout, because each required lookup throws if
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagProductOfferDialog_ViewBinding(final TagProductOfferDialog target, View source) {
    this.target = target;

    View view;
    target.productsrecyclerview = Utils.findRequiredViewAsType(source, R.id.products_recyclerview, "field 'productsrecyclerview'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'selectbtn' and method 'selectbtnClicked'");
    target.selectbtn = Utils.castView(view, R.id.btn_select, "field 'selectbtn'", Button.class);
    view7f0a01a8 = view;
    // Taps on the select button go to selectbtnClicked; the debouncing listener drops a second tap
    // that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectbtnClicked();
      }
    });
    target.empty_search = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'empty_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagProductOfferDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a repeated call fails at the check above rather than
    // running on already-cleared fields.
    this.target = null;

    target.productsrecyclerview = null;
    target.spinKitView = null;
    target.loaderGroup = null;
    target.lodingtext_tv = null;
    target.selectbtn = null;
    target.empty_search = null;

    // The listener is removed through this saved reference because the dialog's selectbtn field
    // was already nulled above.
    view7f0a01a8.setOnClickListener(null);
    view7f0a01a8 = null;
  }
}
