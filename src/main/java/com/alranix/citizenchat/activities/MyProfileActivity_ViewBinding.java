/*
 * Wires the views of the MyProfileActivity layout into that activity's fields and routes clicks on
 * them to its handler methods. The two-argument constructor does all the work. It finds each view
 * under the given root and casts it into the matching field. For clickable views it also keeps a
 * private reference and installs a debouncing listener that calls one handler. unbind() reverses
 * this by nulling the activity's fields and removing every listener it installed, and it may run
 * only once per binding.
 */
package com.alranix.citizenchat.activities;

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

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MyProfileActivity target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind() can detach the
   * listener, including views such as profileVisitView that have no matching field on the
   * activity.
   */
  private View emojiView;

  private View editImageView;

  private View profileImgView;

  private View applyThemeBtnView;

  private View shareButtonView;

  private View comBadgeView;

  private View constraintLayout24View;

  private View constraintLayout26View;

  private View profileVisitView;

  private View backArrowView;

  private View connectionsCountView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view is not of the given class, so dropping or retyping one
    // of these views in the layout fails here at bind time instead of later as a null.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_profile, "field 'viewPager'", ViewPager.class);
    // A view that is both a field and a click target is found once, cast for the field, and its
    // uncast reference kept for unbind; the quoted text names both the field and the method in any
    // error.
    view = Utils.findRequiredView(source, R.id.emoji_img, "field 'relationemoji' and method 'emojiclicked'");
    target.relationemoji = Utils.castView(view, R.id.emoji_img, "field 'relationemoji'", ImageView.class);
    emojiView = view;
    // ButterKnife's debouncing listener drops a click that arrives, on this or any other debounced
    // view, before the main thread runs the re-enable step it posts, so a fast double tap calls
    // emojiclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editImage, "field 'editImage' and method 'editProfile'");
    target.editImage = Utils.castView(view, R.id.editImage, "field 'editImage'", ImageView.class);
    editImageView = view;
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
    // The profile picture is cast to CircleImageView, so the layout must use that class for this
    // id, not a plain ImageView.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'profileImg' and method 'profileImageclicked'");
    target.profileImg = Utils.castView(view, R.id.imgv_profilepic, "field 'profileImg'", CircleImageView.class);
    profileImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_theme_btn, "field 'applyThemeBtn' and method 'applyThemeClicked'");
    target.applyThemeBtn = Utils.castView(view, R.id.apply_theme_btn, "field 'applyThemeBtn'", TextView.class);
    applyThemeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyThemeClicked();
      }
    });
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "field 'imageButtonshare' and method 'onshareprofiledataclicked'");
    target.imageButtonshare = Utils.castView(view, R.id.imageButtonshare, "field 'imageButtonshare'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshareprofiledataclicked();
      }
    });
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
    target.notusedImg = Utils.findRequiredViewAsType(source, R.id.notusedImg, "field 'notusedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_comBadge, "field 'img_comBadge' and method 'onCitizenMonthClicked'");
    target.img_comBadge = Utils.castView(view, R.id.img_comBadge, "field 'img_comBadge'", ImageView.class);
    comBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCitizenMonthClicked();
      }
    });
    target.mFrameDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mFrameDescription'", FrameLayout.class);
    // These two containers are looked up with plain findViewById instead of a required lookup, so
    // binding still succeeds with a layout that lacks them; when one is absent no listener is set
    // and its field stays null.
    view = source.findViewById(R.id.constraintLayout24);
    if (view != null) {
      constraintLayout24View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.displayLikes();
        }
      });
    }
    // Same handler as the container above: a tap on either one calls displayLikes.
    view = source.findViewById(R.id.constraintLayout26);
    if (view != null) {
      constraintLayout26View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.displayLikes();
        }
      });
    }
    // Method-only binding: no activity field receives this view, so profileVisitView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_profilevisit, "method 'displayVisitors'");
    profileVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayVisitors();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
    view = Utils.findRequiredView(source, R.id.connections_count_layout, "method 'connectionsClicked'");
    connectionsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // Reading target and then nulling it makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they are not reachable through the
    // activity after unbinding.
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
    target.img_comBadge = null;
    target.mFrameDescription = null;

    // Each anonymous listener captures the activity, so clearing it removes the path from the view
    // back to the activity.
    emojiView.setOnClickListener(null);
    emojiView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
    profileImgView.setOnClickListener(null);
    profileImgView = null;
    applyThemeBtnView.setOnClickListener(null);
    applyThemeBtnView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    comBadgeView.setOnClickListener(null);
    comBadgeView = null;
    // These null checks mirror the optional lookups in the constructor; the other listener views
    // come from required lookups and are always set by then.
    if (constraintLayout24View != null) {
      constraintLayout24View.setOnClickListener(null);
      constraintLayout24View = null;
    }
    if (constraintLayout26View != null) {
      constraintLayout26View.setOnClickListener(null);
      constraintLayout26View = null;
    }
    profileVisitView.setOnClickListener(null);
    profileVisitView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    connectionsCountView.setOnClickListener(null);
    connectionsCountView = null;
  }
}
