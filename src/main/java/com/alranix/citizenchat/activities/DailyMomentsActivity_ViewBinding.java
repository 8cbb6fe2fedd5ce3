/*
 * Connects DailyMomentsActivity's tab strip, pager and add button to views under a source view,
 * and routes taps on the add button and the back arrow to the activity. The views that receive
 * listeners are kept in the view7f0a… fields so unbind can detach them. Unbind throws if it is
 * called twice.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class DailyMomentsActivity_ViewBinding implements Unbinder {
  private DailyMomentsActivity target;

  private View view7f0a00b5;

  private View view7f0a07b2;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public DailyMomentsActivity_ViewBinding(DailyMomentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyMomentsActivity_ViewBinding(final DailyMomentsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
    // The add button is both a bound field and a click target; a tap calls target.AddMoment().
    view = Utils.findRequiredView(source, R.id.addMoment, "field 'addMoment' and method 'AddMoment'");
    target.addMoment = Utils.castView(view, R.id.addMoment, "field 'addMoment'", FrameLayout.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddMoment();
      }
    });
    // The back arrow is used only as a click target; a tap calls target.gotoHomepage().
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  /**
   * Clears the target first so a second call throws, then nulls the bound fields and detaches both
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyMomentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.addMoment = null;

    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
