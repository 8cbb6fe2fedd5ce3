/*
 * Connects ApplicantsListActivity's annotated fields and click handlers to the views under a root
 * view, and detaches them again. The constructor looks up each required view by id, assigns the
 * activity's view fields, and installs click listeners that call the matching activity methods. It
 * keeps each clicked view in its own field so unbind can remove the listener later. unbind works
 * once: it clears the activity's view fields and every listener, then a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomDrawerButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplicantsListActivity_ViewBinding implements Unbinder {
  private ApplicantsListActivity target;

  /**
   * Each view with a click listener is held here; views bound only as fields need no handle
   * because unbind just nulls the activity field.
   */
  private View view7f0a05ff;

  private View view7f0a0868;

  private View view7f0a0784;

  private View view7f0a0280;

  private View view7f0a0de1;

  private View view7f0a0154;

  private View view7f0a10a0;

  private View view7f0a0de6;

  private View view7f0a0c13;

  private View view7f0a0b2d;

  private View view7f0a0015;

  private View view7f0a0bbe;

  private View view7f0a11ff;

  private View view7f0a09c7;

  public ApplicantsListActivity_ViewBinding(ApplicantsListActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set;
    // onCreate calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicantsListActivity_ViewBinding(final ApplicantsListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the handler, so a failure message points at both
    // bindings that need this id.
    view = Utils.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'filterbtnclicked'");
    target.filterBtn = Utils.castView(view, R.id.filter_btn, "field 'filterBtn'", ImageView.class);
    view7f0a05ff = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap calls filterbtnclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterbtnclicked();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.customDrawerButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_tv, "field 'customDrawerButton'", CustomDrawerButton.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_image, "field 'profileimage' and method 'onprofileclicked'");
    target.profileimage = Utils.castView(view, R.id.iv_profile_image, "field 'profileimage'", CircleImageView.class);
    view7f0a0868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onprofileclicked();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.profile_name_tv, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'backarrow' and method 'onBackBtnClick'");
    target.backarrow = Utils.castView(view, R.id.img_back, "field 'backarrow'", ImageView.class);
    view7f0a0784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    // Handler-only binding: the view is kept only in this class, for listener removal.
    view = Utils.findRequiredView(source, R.id.citizens_job_constraint, "method 'MyNotifications'");
    view7f0a0280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscription_constraint, "method 'SubscriptionsClicked'");
    view7f0a0de1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SubscriptionsClicked();
      }
    });
    // The remaining drawer entries follow the same lookup-store-listen pattern, each forwarding to
    // one activity method.
    view = Utils.findRequiredView(source, R.id.back_menu_btn, "method 'BackBtnpressed'");
    view7f0a0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtnpressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'MySettings'");
    view7f0a10a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestedTxt, "method 'suggestedFriendsClicked'");
    view7f0a0de6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestedFriendsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refertheAppTxt, "method 'refertheAppTxtClicked'");
    view7f0a0c13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refertheAppTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacypolicyTxt, "method 'privacypolicyTxtClicked'");
    view7f0a0b2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacypolicyTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.FAQsTxt, "method 'FAQsTxtClicked'");
    view7f0a0015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FAQsTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_the_appTxt, "method 'rate_the_appTxtClicked'");
    view7f0a0bbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate_the_appTxtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewprofileBtn, "method 'viewProfileEditPage'");
    view7f0a11ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProfileEditPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_sidenav, "method 'ProfileEditPage'");
    view7f0a09c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ProfileEditPage();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicantsListActivity target = this.target;
    // Clearing target first marks the bindings as released, so a repeated unbind fails here
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
    target.filterBtn = null;
    target.title_tv = null;
    target.customDrawerButton = null;
    target.mDrawer = null;
    target.profileimage = null;
    target.username = null;
    target.backarrow = null;

    // Removing each listener drops the anonymous classes that reference target, then the stored
    // view is released.
    view7f0a05ff.setOnClickListener(null);
    view7f0a05ff = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a0784.setOnClickListener(null);
    view7f0a0784 = null;
    view7f0a0280.setOnClickListener(null);
    view7f0a0280 = null;
    view7f0a0de1.setOnClickListener(null);
    view7f0a0de1 = null;
    view7f0a0154.setOnClickListener(null);
    view7f0a0154 = null;
    view7f0a10a0.setOnClickListener(null);
    view7f0a10a0 = null;
    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
    view7f0a0c13.setOnClickListener(null);
    view7f0a0c13 = null;
    view7f0a0b2d.setOnClickListener(null);
    view7f0a0b2d = null;
    view7f0a0015.setOnClickListener(null);
    view7f0a0015 = null;
    view7f0a0bbe.setOnClickListener(null);
    view7f0a0bbe = null;
    view7f0a11ff.setOnClickListener(null);
    view7f0a11ff = null;
    view7f0a09c7.setOnClickListener(null);
    view7f0a09c7 = null;
  }
}
