/*
 * Connects CitizenJobFragment's bound fields and its two click handlers to views in its layout,
 * and undoes all of this in unbind. The constructor runs on the UI thread against the inflated
 * fragment view. unbind may run once, and afterwards the fragment's view fields are null again.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class CitizenJobFragment_ViewBinding implements Unbinder {
  private CitizenJobFragment target;

  private View searchfilterView;

  private View etSearchfieldView;

  @UiThread
  public CitizenJobFragment_ViewBinding(CitizenJobFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing, so these ids
    // must stay in the fragment layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_jobs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_jobs, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgv_searchfilter, "field 'searchfilter' and method 'filtericonclicked'");
    target.searchfilter = Utils.castView(view, R.id.imgv_searchfilter, "field 'searchfilter'", ImageView.class);
    // Kept so that unbind can detach the click listener from the same view.
    searchfilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filtericonclicked();
      }
    });
    // The search field is only clicked and never stored on the fragment, so this binding alone
    // holds its view.
    view = Utils.findRequiredView(source, R.id.et_searchfield, "method 'searchclicked'");
    etSearchfieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CitizenJobFragment target = this.target;
    // A second call to unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.searchfilter = null;

    searchfilterView.setOnClickListener(null);
    searchfilterView = null;
    etSearchfieldView.setOnClickListener(null);
    etSearchfieldView = null;
  }
}
