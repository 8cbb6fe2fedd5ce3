/*
 * Connects a CompanyProfileDetail to its layout by filling its view fields from a root view and
 * attaching click handlers. The handlers cover the logo, the like icon, the follow controls, the
 * share button and the back button. Each clicked view is also held in a field of its own so that
 * unbind can detach its listener. unbind reverses both steps by nulling the activity's fields and
 * removing every listener, and it may run only once. Three views send clicks to followBtnClicked:
 * the friend status icon, the button bound from sendMessageButton and an optional circle icon.
 * That circle icon is looked up without requiring it.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyProfileDetail_ViewBinding implements Unbinder {
  private CompanyProfileDetail target;

  private View view7f0a07ca;

  private View view7f0a0329;

  private View view7f0a0663;

  private View view7f0a0d2a;

  private View view7f0a0735;

  private View view7f0a0150;

  private View view7f0a0662;

  /**
   * Roots the lookups at the window's decor view, so setContentView must already have run or the
   * first required lookup throws.
   */
  public CompanyProfileDetail_ViewBinding(CompanyProfileDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileDetail_ViewBinding(final CompanyProfileDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or its view has another
    // class; the quoted string names the field in that error.
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyNameTV'", TextView.class);
    target.companyNameTV_top = Utils.findRequiredViewAsType(source, R.id.companyNameTextView_top, "field 'companyNameTV_top'", TextView.class);
    target.countryname = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryname'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityName'", TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_companyconnections, "field 'connectionNumber'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_profileLikes, "field 'likesCount'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.imgv_countryCode, "field 'countryCode'", CircleImageView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profileVisits, "field 'profileVisitCount'", TextView.class);
    target.notusedImg = Utils.findRequiredViewAsType(source, R.id.notusedImg, "field 'notusedImg'", ImageView.class);
    // For views that are both a field and a click target, findRequiredView fetches the view once
    // and castView checks its class. That one reference then serves as the field and as the stored
    // listener view.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'companyLogo' and method 'profileImageclicked'");
    target.companyLogo = Utils.castView(view, R.id.imgv_profilepic, "field 'companyLogo'", CircleImageView.class);
    view7f0a07ca = view;
    // The debouncing listener drops repeat clicks that come before it re-enables, so a quick
    // double tap calls the handler once. It captures target, which keeps the activity reachable
    // from the view while bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.companylike, "field 'companylike' and method 'otherscompanylikeclicked'");
    target.companylike = Utils.castView(view, R.id.companylike, "field 'companylike'", ImageView.class);
    view7f0a0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherscompanylikeclicked();
      }
    });
    target.followStatusGroup = Utils.findRequiredViewAsType(source, R.id.follow_status_btn_group, "field 'followStatusGroup'", Group.class);
    // This icon, the sendMessageButton view and the optional circle icon all call
    // followBtnClicked, so a change to that method affects all three controls.
    view = Utils.findRequiredView(source, R.id.friend_status_icon, "field 'friendStatusIcon'");
    target.friendStatusIcon = Utils.castView(view, R.id.friend_status_icon, "field 'friendStatusIcon'", ImageView.class);
    view7f0a0663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMessageButton, "field 'followStatusButton'");
    target.followStatusButton = Utils.castView(view, R.id.sendMessageButton, "field 'followStatusButton'", Button.class);
    view7f0a0d2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton, "field 'shareBtn' and method 'onShareClicked'");
    target.shareBtn = Utils.castView(view, R.id.imageButton, "field 'shareBtn'", ImageButton.class);
    view7f0a0735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", ImageView.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.companymorebtn = Utils.findRequiredViewAsType(source, R.id.morebtn, "field 'companymorebtn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.connectbtn_msg_constaint = Utils.findRequiredViewAsType(source, R.id.connectbtn_msg, "field 'connectbtn_msg_constaint'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mFrameDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mFrameDescription'", FrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // The back button gets only a listener and no activity field, so view7f0a0150 is the sole
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.back_btn_click, "method 'backBtnClicked'");
    view7f0a0150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    // A plain findViewById is used here instead of a required lookup, so a layout without this id
    // does not throw. view7f0a0662 then stays null, and unbind checks for that case.
    view = source.findViewById(R.id.friend_status_circle_icon);
    if (view != null) {
      view7f0a0662 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.followBtnClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CompanyProfileDetail target = this.target;
    // Nulling this.target first makes a second unbind throw at this point rather than repeat the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views, so none of
    // them is used after unbinding.
    target.companyNameTV = null;
    target.companyNameTV_top = null;
    target.countryname = null;
    target.cityName = null;
    target.connectionNumber = null;
    target.likesCount = null;
    target.countryCode = null;
    target.profileVisitCount = null;
    target.notusedImg = null;
    target.companyLogo = null;
    target.companylike = null;
    target.followStatusGroup = null;
    target.friendStatusIcon = null;
    target.followStatusButton = null;
    target.shareBtn = null;
    target.fab = null;
    target.profileBackground = null;
    target.coordinatorlayout = null;
    target.companymorebtn = null;
    target.tabLayout = null;
    target.connectbtn_msg_constaint = null;
    target.viewPager = null;
    target.mFrameDescription = null;
    target.mAppBarLayout = null;

    // Each listener holds the activity. Removing it breaks the link from view back to activity.
    // These six views are always set by the constructor, so unlike the circle icon they need no
    // null check.
    view7f0a07ca.setOnClickListener(null);
    view7f0a07ca = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    view7f0a0663.setOnClickListener(null);
    view7f0a0663 = null;
    view7f0a0d2a.setOnClickListener(null);
    view7f0a0d2a = null;
    view7f0a0735.setOnClickListener(null);
    view7f0a0735 = null;
    view7f0a0150.setOnClickListener(null);
    view7f0a0150 = null;
    // The circle icon only exists in some layouts, so it may never have been bound
    if (view7f0a0662 != null) {
      view7f0a0662.setOnClickListener(null);
      view7f0a0662 = null;
    }
  }
}
