/*
 * Finds ActivityNotifications' tab layout, pager and drawer in the given view, and routes clicks
 * on back_previous to backclicked. unbind undoes all of this. The one-argument form searches the
 * window decor view, so it only works after setContentView, which is the order
 * ActivityNotifications uses.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ActivityNotifications_ViewBinding implements Unbinder {
  private ActivityNotifications target;

  private View view7f0a0155;

  public ActivityNotifications_ViewBinding(ActivityNotifications target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNotifications_ViewBinding(final ActivityNotifications target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, naming the field or
    // method in the message. All lookups finish before the click listener is attached.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_notificationpage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_notificationpage, "field 'viewPager'", ViewPager.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.back_previous, "method 'backclicked'");
    view7f0a0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNotifications target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mDrawer = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // class.
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
  }
}
