/*
 * Binds CompaniesFragment's pager and tab layout to views found by resource id, throwing if either
 * is missing or has the wrong type. unbind nulls both fields, and a second unbind throws
 * IllegalStateException because target was cleared the first time.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class CompaniesFragment_ViewBinding implements Unbinder {
  private CompaniesFragment target;

  @UiThread
  public CompaniesFragment_ViewBinding(CompaniesFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.companies_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.companies_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CompaniesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
