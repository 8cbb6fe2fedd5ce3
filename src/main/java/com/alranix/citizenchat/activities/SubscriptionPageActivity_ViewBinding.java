/*
 * Connects a SubscriptionPageActivity to its tab layout, view pager and back button. Lookups by id
 * throw at bind time if a view is missing or of the wrong type. back_btn clicks go through a
 * debouncing listener to backButtonClicked. unbind reverses this exactly once, clearing the fields
 * and the listener.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class SubscriptionPageActivity_ViewBinding implements Unbinder {
  private SubscriptionPageActivity target;

  /**
   * Kept only so unbind can detach the back button's listener, which captured target.
   */
  private View backButtonView;

  public SubscriptionPageActivity_ViewBinding(SubscriptionPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionPageActivity_ViewBinding(final SubscriptionPageActivity target, View source) {
    this.target = target;

    View view;
    // Only assigned here: this binding does not link tabLayout to viewPager. Any code that pairs
    // them has to run after binding, while these fields are non-null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subscriptiontab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_subscription, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionPageActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
