/*
 * Wires ProjectssFragment's annotated fields and click handlers to views found under a given root
 * view, and undoes that wiring on unbind.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ProjectssFragment_ViewBinding implements Unbinder {
  private ProjectssFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a00b5;

  private View view7f0a07b2;

  public ProjectssFragment_ViewBinding(final ProjectssFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
    // addMoment is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.addMoment, "field 'addMoment' and method 'AddMoment'");
    target.addMoment = Utils.castView(view, R.id.addMoment, "field 'addMoment'", FrameLayout.class);
    view7f0a00b5 = view;
    // DebouncingOnClickListener drops clicks that arrive too close to the previous one, so a rapid
    // double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddMoment();
      }
    });
    // The back arrow has a handler but no field, so it is only looked up, never cast.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectssFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.addMoment = null;

    // Removing the listeners means the views no longer hold the fragment after unbind.
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
