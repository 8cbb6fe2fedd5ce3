/*
 * Wires MomentsProjectTrendingActivity's tab layout, view pager and back arrow to the inflated
 * views, and undoes that on unbind. A missing view or wrong type makes the lookup throw, naming
 * the field or method. After unbind both view fields are null and a second unbind throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class MomentsProjectTrendingActivity_ViewBinding implements Unbinder {
  private MomentsProjectTrendingActivity target;

  private View view7f0a0785;

  public MomentsProjectTrendingActivity_ViewBinding(MomentsProjectTrendingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentsProjectTrendingActivity_ViewBinding(final MomentsProjectTrendingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trending, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_searchpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_backarrow, "method 'gotoHomepage'");
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the target's fields can still be cleared after this.target is nulled.
    MomentsProjectTrendingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
  }
}
