package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

/**
 * Binds the header views, tabs, pager and edit button of MobileMyCompanyProfileFragment.
 */
public class MobileMyCompanyProfileFragment_ViewBinding implements Unbinder {
  private MobileMyCompanyProfileFragment target;

  private View viewEditProfile;

  public MobileMyCompanyProfileFragment_ViewBinding(final MobileMyCompanyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'companyLogo'", ImageView.class);
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyNameTV'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityName'", TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", TextView.class);
    target.connections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'connections'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_profileLikes, "field 'likesCount'", TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profileVisits, "field 'profileVisitCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.edit_profile_btn, "method 'editProfileClicked'");
    viewEditProfile = view;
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

    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
  }
}
