/*
 * Connects a HomePageActivity to the views in a layout and routes taps on some of those views to
 * the activity's handler methods. The constructor looks up each required view under the given root
 * and stores a typed reference in the matching activity field. For views that need a click
 * handler, it also attaches a listener and keeps the view in a private field of this binder.
 * unbind later nulls the activity fields, detaches every listener and releases the activity, and
 * it may be called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CustomDrawerButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null value is how a second unbind call
   * is detected.
   */
  private HomePageActivity target;

  /**
   * This and the other View fields below hold only the views that received a click listener, so
   * that unbind can detach those listeners; views that are only assigned to activity fields are
   * not kept here.
   */
  private View view7f0a0d5f;

  private View view7f0a0868;

  private View view7f0a0927;

  private View view7f0a0889;

  private View view7f0a115e;

  private View view7f0a0dec;

  private View view7f0a0c13;

  private View view7f0a0b2d;

  private View view7f0a0015;

  private View view7f0a0bbe;

  private View view7f0a11ff;

  private View view7f0a09c7;

  private View view7f0a10a0;

  private View view7f0a0c08;

  private View view7f0a0154;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs, or the required lookups will not find their views.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if no view with the id exists under source, or if the view is not
   * of the requested class, so the layout must contain every view listed here with the right type.
   */
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, holding the untyped view while
    // it is cast and stored.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
    // Views that have both a field and a handler are looked up untyped first, so the same object
    // can be cast into the activity field and also kept in this binder for the listener. The
    // quoted text only serves to describe the view in the error thrown when the lookup fails.
    view = Utils.findRequiredView(source, R.id.sidemenu_tv, "field 'customDrawerButton' and method 'clicked'");
    target.customDrawerButton = Utils.castView(view, R.id.sidemenu_tv, "field 'customDrawerButton'", CustomDrawerButton.class);
    view7f0a0d5f = view;
    // ButterKnife's debouncing listener ignores taps that repeat too quickly, and it always calls
    // the same activity method without using the clicked view. The anonymous class captures
    // target, so the view keeps a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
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
    target.username = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username'", TextView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.redeem_txt, "field 'pointsTv'", TextView.class);
    target.nav_view_layout = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view_layout'", NavigationView.class);
    target.mypnavlayoutConstraint = Utils.findRequiredViewAsType(source, R.id.navlayout, "field 'mypnavlayoutConstraint'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.location_toggle, "field 'locationToggle' and method 'locationToggleClicked'");
    target.locationToggle = Utils.castView(view, R.id.location_toggle, "field 'locationToggle'", ImageButton.class);
    view7f0a0927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobs_btn, "field 'jobsBtn' and method 'jobsBtnClicked'");
    target.jobsBtn = Utils.castView(view, R.id.jobs_btn, "field 'jobsBtn'", ImageView.class);
    view7f0a0889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jobsBtnClicked();
      }
    });
    target.HomePage = Utils.findRequiredViewAsType(source, R.id.homepage_layout, "field 'HomePage'", ConstraintLayout.class);
    target.updateAvailableLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout21, "field 'updateAvailableLayout'", ConstraintLayout.class);
    // This view has a handler but no activity field, so the binder field is the only reference
    // kept for it.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'openPlayStore'");
    view7f0a115e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlayStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggested_layout, "method 'suggestedFriendsClicked'");
    view7f0a0dec = view;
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
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'MySettings'");
    view7f0a10a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_layout, "method 'redeemClicked'");
    view7f0a0c08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_menu_btn, "method 'BackBtnpressed'");
    view7f0a0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackBtnpressed();
      }
    });
  }

  /**
   * Clears everything the constructor set up, in the same field order, so that neither the
   * activity nor its views keep references to one another.
   */
  @Override
  public void unbind() {
    // Copies the target into a local first, so the activity's fields can still be cleared after
    // this.target has been nulled.
    HomePageActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code that runs after
    // unbind must not touch them.
    target.tabLayout = null;
    target.viewPager = null;
    target.customDrawerButton = null;
    target.mDrawer = null;
    target.profileimage = null;
    target.username = null;
    target.occTxt = null;
    target.pointsTv = null;
    target.nav_view_layout = null;
    target.mypnavlayoutConstraint = null;
    target.locationToggle = null;
    target.jobsBtn = null;
    target.HomePage = null;
    target.updateAvailableLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // the reference to the activity; each field is then nulled so the binder holds no views.
    view7f0a0d5f.setOnClickListener(null);
    view7f0a0d5f = null;
    view7f0a0868.setOnClickListener(null);
    view7f0a0868 = null;
    view7f0a0927.setOnClickListener(null);
    view7f0a0927 = null;
    view7f0a0889.setOnClickListener(null);
    view7f0a0889 = null;
    view7f0a115e.setOnClickListener(null);
    view7f0a115e = null;
    view7f0a0dec.setOnClickListener(null);
    view7f0a0dec = null;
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
    view7f0a10a0.setOnClickListener(null);
    view7f0a10a0 = null;
    view7f0a0c08.setOnClickListener(null);
    view7f0a0c08 = null;
    view7f0a0154.setOnClickListener(null);
    view7f0a0154 = null;
  }
}
