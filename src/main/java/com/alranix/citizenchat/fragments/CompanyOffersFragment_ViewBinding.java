/*
 * Connects CompanyOffersFragment's add-offer label and no-results text to the views in its layout.
 * Clicks on the label are sent through a debouncing listener to AddOfferClicked. unbind clears
 * both fields and that listener, and throws if it is called a second time.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyOffersFragment_ViewBinding implements Unbinder {
  private CompanyOffersFragment target;

  /**
   * Keeps the add-offer view so unbind can detach its click listener.
   */
  private View view2131361974;

  public CompanyOffersFragment_ViewBinding(final CompanyOffersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addOffer, "field 'addOfferLabel' and method 'AddOfferClicked'");
    target.addOfferLabel = Utils.castView(view, R.id.addOffer, "field 'addOfferLabel'", TextView.class);
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddOfferClicked();
      }
    });
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyOffersFragment target = this.target;
    // A null target means unbind already ran, so this second call fails rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOfferLabel = null;
    target.noResultTv = null;

    view2131361974.setOnClickListener(null);
    view2131361974 = null;
  }
}
