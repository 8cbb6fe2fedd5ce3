/*
 * Binds MobileSettingsActivity's tab strip, ViewPager and close button to its fields and routes
 * close-button clicks to oncloseClicked. unbind reverses this and may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class MobileSettingsActivity_ViewBinding implements Unbinder {
  private MobileSettingsActivity target;

  private View imgvSettingBackView;

  public MobileSettingsActivity_ViewBinding(MobileSettingsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MobileSettingsActivity_ViewBinding(final MobileSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tab_settings = Utils.findRequiredViewAsType(source, R.id.tab_settings, "field 'tab_settings'", TabLayout.class);
    target.viewpager_settings = Utils.findRequiredViewAsType(source, R.id.viewpager_settings, "field 'viewpager_settings'", ViewPager.class);
    // A missing id, or a view that is not an ImageButton, throws at bind time, and the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imgv_settingback, "field 'imgv_settingback' and method 'oncloseClicked'");
    target.imgv_settingback = Utils.castView(view, R.id.imgv_settingback, "field 'imgv_settingback'", ImageButton.class);
    imgvSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileSettingsActivity target = this.target;
    // Detects a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_settings = null;
    target.viewpager_settings = null;
    target.imgv_settingback = null;

    // Removing the listener makes the button let go of the anonymous listener, which holds a
    // reference to the activity.
    imgvSettingBackView.setOnClickListener(null);
    imgvSettingBackView = null;
  }
}
