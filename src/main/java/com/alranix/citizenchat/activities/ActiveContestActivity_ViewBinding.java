/*
 * Connects an ActiveContestActivity to its view pager and tab layout, and disconnects them again.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set. unbind clears the stored target before the fields.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ActiveContestActivity_ViewBinding implements Unbinder {
  private ActiveContestActivity target;

  public ActiveContestActivity_ViewBinding(ActiveContestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveContestActivity_ViewBinding(ActiveContestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contests_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contests_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActiveContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
