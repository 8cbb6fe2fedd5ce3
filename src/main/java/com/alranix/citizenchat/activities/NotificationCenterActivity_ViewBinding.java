/*
 * Connects NotificationCenterActivity's tab layout, view pager and back arrow to the views in its
 * layout, and undoes that on unbind. The single-argument constructor searches from the window's
 * decor view.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  private NotificationCenterActivity target;

  private View view7f0a07b2;

  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // These lookups fail if the id is missing from the layout or belongs to a view of another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view7f0a07b2 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls gotoHomepage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // target is nulled just below, so a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the back-arrow view's reference to the activity.
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
