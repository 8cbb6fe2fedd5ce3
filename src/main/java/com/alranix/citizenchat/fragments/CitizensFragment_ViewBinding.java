/*
 * Binds CitizensFragment's pager and tab layout from its inflated view, both required, and clears
 * them again in unbind, which may be called only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class CitizensFragment_ViewBinding implements Unbinder {
  private CitizensFragment target;

  @UiThread
  public CitizensFragment_ViewBinding(CitizensFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitizensFragment target = this.target;
    // Because target is cleared first, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
