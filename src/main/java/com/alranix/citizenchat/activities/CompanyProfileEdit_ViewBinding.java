package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of CompanyProfileEdit to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class CompanyProfileEdit_ViewBinding implements Unbinder {
  private CompanyProfileEdit target;

  private View view_tv_connections;

  private View view_EditProfileButton;

  private View view_apply_theme_btn;

  private View view_imageButtonshare;

  private View view_tv_profileLikes;

  private View view_tv_profileVisits;

  private View view_appHome;

  private View view_profileImage;

  public CompanyProfileEdit_ViewBinding(CompanyProfileEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileEdit_ViewBinding(final CompanyProfileEdit target, View source) {
    this.target = target;

    View view;
    target.companyIcon = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'companyIcon'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyName'", android.widget.TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", android.widget.TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityName'", android.widget.TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'connectionNumber'", android.widget.TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_profileLikes, "field 'likesCount'", android.widget.TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profileVisits, "field 'profileVisitCount'", android.widget.TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", androidx.viewpager.widget.ViewPager.class);
    target.coordinatorlayout1 = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout1, "field 'coordinatorlayout1'", androidx.coordinatorlayout.widget.CoordinatorLayout.class);
    target.mFrameDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mFrameDescription'", android.widget.FrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", com.google.android.material.appbar.AppBarLayout.class);
    target.companyNameTextView_top = Utils.findRequiredViewAsType(source, R.id.companyNameTextView_top, "field 'companyNameTextView_top'", android.widget.TextView.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.EditProfileButton, "field 'editImage'", android.widget.ImageView.class);
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", android.widget.ImageView.class);
    target.imageButtonshare = Utils.findRequiredViewAsType(source, R.id.imageButtonshare, "field 'imageButtonshare'", android.widget.ImageButton.class);
    target.applyThemeBtn = Utils.findRequiredViewAsType(source, R.id.apply_theme_btn, "field 'applyThemeBtn'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connections, "method 'onFollowersClicked'");
    view_tv_connections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.EditProfileButton, "method 'editProfile'");
    view_EditProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_theme_btn, "method 'applyThemeClicked'");
    view_apply_theme_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyThemeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "method 'onshareprofiledataclicked'");
    view_imageButtonshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshareprofiledataclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profileLikes, "method 'displayLikes'");
    view_tv_profileLikes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayLikes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profileVisits, "method 'displayVisitors'");
    view_tv_profileVisits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayVisitors();
      }
    });
    view = Utils.findRequiredView(source, R.id.appHome, "method 'gotoHomepage'");
    view_appHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileImage, "method 'profileImageclicked'");
    view_profileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfileEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIcon = null;
    target.companyName = null;
    target.countryname = null;
    target.cityName = null;
    target.connectionNumber = null;
    target.likesCount = null;
    target.profileVisitCount = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.coordinatorlayout1 = null;
    target.mFrameDescription = null;
    target.mAppBarLayout = null;
    target.companyNameTextView_top = null;
    target.editImage = null;
    target.profileBackground = null;
    target.imageButtonshare = null;
    target.applyThemeBtn = null;

    if (view_tv_connections != null) {
      view_tv_connections.setOnClickListener(null);
    }

    if (view_EditProfileButton != null) {
      view_EditProfileButton.setOnClickListener(null);
    }

    if (view_apply_theme_btn != null) {
      view_apply_theme_btn.setOnClickListener(null);
    }

    if (view_imageButtonshare != null) {
      view_imageButtonshare.setOnClickListener(null);
    }

    if (view_tv_profileLikes != null) {
      view_tv_profileLikes.setOnClickListener(null);
    }

    if (view_tv_profileVisits != null) {
      view_tv_profileVisits.setOnClickListener(null);
    }

    if (view_appHome != null) {
      view_appHome.setOnClickListener(null);
    }

    if (view_profileImage != null) {
      view_profileImage.setOnClickListener(null);
    }
    view_tv_connections = null;
    view_EditProfileButton = null;
    view_apply_theme_btn = null;
    view_imageButtonshare = null;
    view_tv_profileLikes = null;
    view_tv_profileVisits = null;
    view_appHome = null;
    view_profileImage = null;
  }
}
