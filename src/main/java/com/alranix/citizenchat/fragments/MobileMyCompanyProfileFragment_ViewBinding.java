/*
 * Binds MobileMyCompanyProfileFragment's views. The constructor looks up nine required views in
 * source by ID, casts each into the matching fragment field, and wires the edit profile button to
 * call editProfileClicked. unbind must run after the constructor and only once: it nulls the
 * fields, detaches the button's listener and drops the fragment reference, and a second call
 * throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of MobileMyCompanyProfileFragment to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class MobileMyCompanyProfileFragment_ViewBinding implements Unbinder {
  private MobileMyCompanyProfileFragment target;

  /**
   * Kept only so unbind can detach the click listener the constructor set; it is nulled
   * afterwards.
   */
  private View view_edit_profile_btn;

  public MobileMyCompanyProfileFragment_ViewBinding(final MobileMyCompanyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'companyLogo'", android.widget.ImageView.class);
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyNameTV'", android.widget.TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityName'", android.widget.TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", android.widget.TextView.class);
    target.connections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'connections'", android.widget.TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_profileLikes, "field 'likesCount'", android.widget.TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profileVisits, "field 'profileVisitCount'", android.widget.TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", androidx.viewpager.widget.ViewPager.class);
    // A required lookup fails when the ID is absent from source; the description string names this
    // method binding in that failure.
    view = Utils.findRequiredView(source, R.id.edit_profile_btn, "method 'editProfileClicked'");
    view_edit_profile_btn = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a quick
    // double tap calls editProfileClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileMyCompanyProfileFragment target = this.target;
    // target doubles as the bound flag: it is null only after a first unbind, so a repeated call
    // fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLogo = null;
    target.companyNameTV = null;
    target.cityName = null;
    target.countryname = null;
    target.connections = null;
    target.likesCount = null;
    target.profileVisitCount = null;
    target.tabLayout = null;
    target.viewPager = null;

    if (view_edit_profile_btn != null) {
      view_edit_profile_btn.setOnClickListener(null);
    }
    view_edit_profile_btn = null;
  }
}
