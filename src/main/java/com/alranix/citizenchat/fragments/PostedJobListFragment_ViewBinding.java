/*
 * Connects PostedJobListFragment's tabLayout and viewPager fields and its homepageClicked method
 * to views in the inflated layout, and undoes that on unbind. The constructor looks up each view
 * by id, failing if it is missing or of the wrong type. It then attaches a debounced click
 * listener to home_image. unbind clears the fields and removes that listener.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class PostedJobListFragment_ViewBinding implements Unbinder {
  private PostedJobListFragment target;

  private View view2131363595;

  public PostedJobListFragment_ViewBinding(final PostedJobListFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_jobs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_jobs, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_image, "method 'homepageClicked'");
    // Kept so unbind can detach the click listener from the same view.
    view2131363595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homepageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostedJobListFragment target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131363595.setOnClickListener(null);
    view2131363595 = null;
  }
}
