/*
 * Binds the profile fragment's views and click handlers through ButterKnife. The constructor looks
 * up each view in the given root and stores it into the fragment's fields. It also attaches
 * debouncing click listeners that forward clicks to the fragment's handler methods. Each view that
 * gets a listener is also kept in a field of this binder, so unbind can later detach it. unbind
 * may run only once; it nulls the fragment's view fields and the kept views. Two containers may be
 * absent from the layout, and both the constructor and unbind allow for that.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewProfileImplementationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set in the constructor and cleared by unbind, which
   * treats null here as a sign that it already ran.
   */
  private NewProfileImplementationFragment target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener; the two filled
   * from optional containers stay null when those containers are missing.
   */
  private View view2134209153;

  private View view2134209170;

  private View view2134209180;

  private View view2134209133;

  private View view2134209141;

  private View view2134209161;

  private View view2134209164;

  private View view2134209148;

  private View view2134209157;

  private View view2134209129;

  private View view2134209128;

  private View view2134209166;

  public NewProfileImplementationFragment_ViewBinding(
      final NewProfileImplementationFragment target, View source) {
    this.target = target;

    // Reused for every lookup that needs both a field and a listener, so a view is found once,
    // cast for the field, then kept for unbinding.
    View view;
    // Required lookups throw IllegalStateException naming the quoted field when the id is missing,
    // and the typed lookups also throw when the view has another class, so a layout mismatch fails
    // at bind time instead of leaving a null field.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_profile, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.emoji_img, "field 'relationemoji' and method 'emojiclicked'");
    target.relationemoji = Utils.castView(view, R.id.emoji_img, "field 'relationemoji'", ImageView.class);
    view2134209180 = view;
    // Each anonymous listener captures the final target and calls the fragment method directly;
    // the debouncing base class drops further clicks until the current one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editImage, "field 'editImage' and method 'editProfile'");
    target.editImage = Utils.castView(view, R.id.editImage, "field 'editImage'", ImageView.class);
    view2134209161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.connectionlist = Utils.findRequiredViewAsType(source, R.id.tv_connectios, "field 'connectionlist'", TextView.class);
    target.userProfilename = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userProfilename'", TextView.class);
    target.userProfessionAndCity = Utils.findRequiredViewAsType(source, R.id.tv_Profession_and_city, "field 'userProfessionAndCity'", TextView.class);
    target.userProfilenameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'userProfilenameTitle'", TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_connectiosnum, "field 'connectionNumber'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'likesCount'", TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profilevisitcount, "field 'profileVisitCount'", TextView.class);
    // The profile picture is typed as CircleImageView, so the layout must use that class for this
    // id or the cast throws.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'profileImg' and method 'profileImageclicked'");
    target.profileImg = Utils.castView(view, R.id.imgv_profilepic, "field 'profileImg'", CircleImageView.class);
    view2134209170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_theme_btn, "field 'applyThemeBtn' and method 'applyThemeClicked'");
    target.applyThemeBtn = Utils.castView(view, R.id.apply_theme_btn, "field 'applyThemeBtn'", TextView.class);
    view2134209153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyThemeClicked();
      }
    });
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "field 'imageButtonshare' and method 'onshareprofiledataclicked'");
    target.imageButtonshare = Utils.castView(view, R.id.imageButtonshare, "field 'imageButtonshare'", ImageButton.class);
    view2134209141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshareprofiledataclicked();
      }
    });
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
    target.notusedImg = Utils.findRequiredViewAsType(source, R.id.notusedImg, "field 'notusedImg'", ImageView.class);
    target.mFrameDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mFrameDescription'", FrameLayout.class);
    // Looked up with plain findViewById rather than a required lookup, so layouts without this
    // container still bind; the listener is attached only when the view exists.
    view = source.findViewById(R.id.constraintLayout24);
    if (view != null) {
      view2134209133 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.displayLikes();
        }
      });
    }
    // A second optional container that calls the same displayLikes handler as the first, so either
    // area opens the likes.
    view = source.findViewById(R.id.constraintLayout26);
    if (view != null) {
      view2134209148 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.displayLikes();
        }
      });
    }
    // The views from here on are bound only for their click handlers; no fragment field refers to
    // them.
    view = Utils.findRequiredView(source, R.id.tv_profilevisit, "method 'displayVisitors'");
    view2134209157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayVisitors();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    view2134209128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
    view = Utils.findRequiredView(source, R.id.connections_count_layout, "method 'connectionsClicked'");
    view2134209164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mycoupons_btn, "method 'onmycouponclicked'");
    view2134209166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmycouponclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_moreicon, "method 'onmoreiconclicked'");
    view2134209129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmoreiconclicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewProfileImplementationFragment target = this.target;
    // A second call to unbind fails here, because target is cleared before any other work and
    // stays null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field of the fragment reads null, so fragment code must not use
    // them once unbind has run.
    target.mAppBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.relationemoji = null;
    target.editImage = null;
    target.connectionlist = null;
    target.userProfilename = null;
    target.userProfessionAndCity = null;
    target.userProfilenameTitle = null;
    target.connectionNumber = null;
    target.likesCount = null;
    target.profileVisitCount = null;
    target.profileImg = null;
    target.premiumProfileImageView = null;
    target.applyThemeBtn = null;
    target.profileBackground = null;
    target.imageButtonshare = null;
    target.coordinatorlayout = null;
    target.relationstatusicon = null;
    target.notusedImg = null;
    target.mFrameDescription = null;

    // The listeners hold the fragment through their captured target, so removing them stops the
    // views from keeping the fragment reachable.
    view2134209180.setOnClickListener(null);
    view2134209180 = null;
    view2134209161.setOnClickListener(null);
    view2134209161 = null;
    view2134209170.setOnClickListener(null);
    view2134209170 = null;
    view2134209153.setOnClickListener(null);
    view2134209153 = null;
    view2134209141.setOnClickListener(null);
    view2134209141 = null;
    // The optional containers may never have been found, so only these two views need null checks.
    if (view2134209133 != null) {
      view2134209133.setOnClickListener(null);
      view2134209133 = null;
    }
    if (view2134209148 != null) {
      view2134209148.setOnClickListener(null);
      view2134209148 = null;
    }
    view2134209157.setOnClickListener(null);
    view2134209157 = null;
    view2134209128.setOnClickListener(null);
    view2134209128 = null;
    view2134209164.setOnClickListener(null);
    view2134209164 = null;
    view2134209166.setOnClickListener(null);
    view2134209166 = null;
    view2134209129.setOnClickListener(null);
    view2134209129 = null;
  }
}
