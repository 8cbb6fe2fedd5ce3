/*
 * Connects a CompanyProductsEditFragment to its inflated layout by finding ten required views,
 * storing them in the fragment's fields and attaching click listeners to four of them. The product
 * image calls addProductImageClicked, the add-a-product background and its label both call
 * addProductClicked, and the add-a-product text calls addProductTextClicked. unbind clears all ten
 * fields and the four listeners, and throws if it has already run.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CompanyProductsEditFragment_ViewBinding implements Unbinder {
  private CompanyProductsEditFragment target;

  /**
   * Each view field keeps a clicked view so unbind can detach its listener; the non-clickable
   * views need no cleanup beyond clearing the fragment's field.
   */
  private View view7f0a0b3b;

  private View view7f0a00ba;

  private View view7f0a0f35;

  private View view7f0a0f34;

  public CompanyProductsEditFragment_ViewBinding(final CompanyProductsEditFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the view is missing or of
    // another type; the spinner gets no listener.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.prodImg, "field 'prodImg' and method 'addProductImageClicked'");
    target.prodImg = Utils.castView(view, R.id.prodImg, "field 'prodImg'", ImageView.class);
    view7f0a0b3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductImageClicked();
      }
    });
    // This view and the next share one handler, so a tap on either the background image or its
    // label starts the same add-product action.
    view = Utils.findRequiredView(source, R.id.add_a_product_background, "field 'add_a_product_background'");
    target.add_a_product_background = Utils.castView(view, R.id.add_a_product_background, "field 'add_a_product_background'", ImageView.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductClicked();
      }
    });
    // The field tv_addAProducttextlabel is bound to the view with id tv_addAProductLabel; renaming
    // either the field or the id means updating this lookup.
    view = Utils.findRequiredView(source, R.id.tv_addAProductLabel, "field 'tv_addAProducttextlabel'");
    target.tv_addAProducttextlabel = Utils.castView(view, R.id.tv_addAProductLabel, "field 'tv_addAProducttextlabel'", TextView.class);
    view7f0a0f34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addAProducttext, "field 'addAProducttext' and method 'addProductTextClicked'");
    target.addAProducttext = Utils.castView(view, R.id.tv_addAProducttext, "field 'addAProducttext'", TextView.class);
    view7f0a0f35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProductTextClicked();
      }
    });
    // The remaining five views are display-only bindings with no listeners.
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.prod_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyProductsEditFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.prodImg = null;
    target.add_a_product_background = null;
    target.tv_addAProducttextlabel = null;
    target.addAProducttext = null;
    target.loaderGroup = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.productRecyclerView = null;
    target.empty_msg = null;

    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a0f34.setOnClickListener(null);
    view7f0a0f34 = null;
    view7f0a0f35.setOnClickListener(null);
    view7f0a0f35 = null;
  }
}
