/*
 * Connects the views of the other-user profile screen to fields of an OtherprofileActivity and
 * routes their taps to its handler methods, using ButterKnife lookups against a root view. The
 * constructor finds each id, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the plain View in a private field, so that unbind can later detach
 * the listener. unbind is the teardown step: it nulls every bound field on the activity, clears
 * each click listener, and may run only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherprofileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OtherprofileActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners; nothing else in this
   * class reads them.
   */
  private View profileImgView;
  private View viewChatOptionsBtnView;
  private View followView;
  private View followContentBtnView;
  private View friendStatusBtnView;
  private View imageButtonshareView;
  private View statusUpdationLayoutView;
  private View visitBlogBtnView;
  private View imgComBadgeView;
  private View viewCommentsView;
  private View backArrowView;

  /**
   * Binds against the activity window's decor view, so lookups search the whole window hierarchy.
   * The content layout must already be set, or the required lookups fail.
   */
  public OtherprofileActivity_ViewBinding(OtherprofileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order against source. The findRequired and castView calls throw an
   * IllegalStateException naming the quoted field or method if an id is missing or has the wrong
   * type. The layout must therefore contain every id below except tv_ccUserID.
   */
  public OtherprofileActivity_ViewBinding(final OtherprofileActivity target, View source) {
    this.target = target;

    // Reused temporary that holds each clickable view through its lookup, cast and listener setup.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_profile, "field 'viewPager'", ViewPager.class);
    target.connectionlist = Utils.findRequiredViewAsType(source, R.id.tv_connectios, "field 'connectionlist'", TextView.class);
    target.userProfilename = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userProfilename'", TextView.class);
    target.userProfessionAndCity = Utils.findRequiredViewAsType(source, R.id.tv_Profession_and_city, "field 'userProfessionAndCity'", TextView.class);
    // This is the only optional lookup: ccUserID is left null when the layout has no tv_ccUserID,
    // so activity code that uses it may see null.
    target.ccUserID = Utils.findOptionalViewAsType(source, R.id.tv_ccUserID, "field 'ccUserID'", TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_connectiosnum, "field 'connectionNumber'", TextView.class);
    target.contentFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_follow_count, "field 'contentFollowNumber'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'likesCount'", TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profilevisitcount, "field 'profileVisitCount'", TextView.class);
    // Clickable views are first found as plain Views and then cast, so one reference serves both
    // the typed activity field and the listener field kept here.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'profileImg' and method 'profileImageclicked'");
    target.profileImg = Utils.castView(view, R.id.imgv_profilepic, "field 'profileImg'", CircleImageView.class);
    profileImgView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageclicked();
      }
    });
    target.morebuttonimage = Utils.findRequiredViewAsType(source, R.id.imgv_moreicon, "field 'morebuttonimage'", ImageView.class);
    target.otherslike = Utils.findRequiredViewAsType(source, R.id.imgv_otherslike, "field 'otherslike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_chat_options_btn, "field 'viewChatOptionsBtn' and method 'openChatOptionsPage'");
    target.viewChatOptionsBtn = Utils.castView(view, R.id.view_chat_options_btn, "field 'viewChatOptionsBtn'", Button.class);
    viewChatOptionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChatOptionsPage();
      }
    });
    // Tapping follow runs onChattingbuttonclicked, the same handler wired to friendStatusBtn
    // below, so a change to that handler affects both views.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'follow'");
    target.follow = Utils.castView(view, R.id.tv_follow, "field 'follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChattingbuttonclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_content_btn, "field 'followContentBtn' and method 'followcontentClicked'");
    target.followContentBtn = Utils.castView(view, R.id.follow_content_btn, "field 'followContentBtn'", TextView.class);
    followContentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followcontentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_status_btn, "field 'friendStatusBtn'");
    target.friendStatusBtn = Utils.castView(view, R.id.friend_status_btn, "field 'friendStatusBtn'", TextView.class);
    friendStatusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChattingbuttonclicked();
      }
    });
    target.friendStatusIcon = Utils.findRequiredViewAsType(source, R.id.friend_status_icon, "field 'friendStatusIcon'", ImageView.class);
    target.followProgressBar = Utils.findRequiredViewAsType(source, R.id.follow_progressBar, "field 'followProgressBar'", ProgressBar.class);
    // The share icon is cast to ImageView; if the layout declares a type that is not an ImageView,
    // castView throws during binding rather than at the first click.
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "field 'imageButtonshare' and method 'onshareprofiledataclicked'");
    target.imageButtonshare = Utils.castView(view, R.id.imageButtonshare, "field 'imageButtonshare'", ImageView.class);
    imageButtonshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onshareprofiledataclicked();
      }
    });
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premiumconstrant, "field 'premiumProfileImageView'", ConstraintLayout.class);
    target.otherprofilepage = Utils.findRequiredViewAsType(source, R.id.otherprofilepage, "field 'otherprofilepage'", CoordinatorLayout.class);
    target.relationemoji = Utils.findRequiredViewAsType(source, R.id.emoji_img, "field 'relationemoji'", ImageView.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findRequiredViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findRequiredViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialSupportStatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialSupportStatus'", ImageView.class);
    target.bussinessSupportStatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'bussinessSupportStatus'", ImageView.class);
    target.productSellingStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSellingStatus'", ImageView.class);
    target.connectbtn_msg_constaint = Utils.findRequiredViewAsType(source, R.id.connectbtn_msg, "field 'connectbtn_msg_constaint'", ConstraintLayout.class);
    // The whole status_updation_layout container is clickable, so a tap anywhere inside it that is
    // not consumed by a child view reaches dotsclicked.
    view = Utils.findRequiredView(source, R.id.status_updation_layout, "field 'status_updation_layout' and method 'dotsclicked'");
    target.status_updation_layout = Utils.castView(view, R.id.status_updation_layout, "field 'status_updation_layout'", ConstraintLayout.class);
    statusUpdationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dotsclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_blog, "field 'visitBlogBtn' and method 'visitBlogClicked'");
    target.visitBlogBtn = Utils.castView(view, R.id.visit_blog, "field 'visitBlogBtn'", TextView.class);
    visitBlogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitBlogClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comBadge, "field 'img_comBadge' and method 'onCitizenMonthClicked'");
    target.img_comBadge = Utils.castView(view, R.id.img_comBadge, "field 'img_comBadge'", ImageView.class);
    imgComBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCitizenMonthClicked();
      }
    });
    target.profileCommentsCountTv = Utils.findRequiredViewAsType(source, R.id.profile_comments_count_tv, "field 'profileCommentsCountTv'", TextView.class);
    // view_comments and imgv_backarrow get listeners but no activity field; the activity reaches
    // them only through these clicks.
    view = Utils.findRequiredView(source, R.id.view_comments, "method 'viewCommentsClicked'");
    viewCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and checked before the field is cleared, so a second unbind
    // throws instead of running the teardown twice.
    OtherprofileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field on the activity reads null, so code that runs after
    // unbind and touches these views must not assume they are present.
    target.tabLayout = null;
    target.viewPager = null;
    target.connectionlist = null;
    target.userProfilename = null;
    target.userProfessionAndCity = null;
    target.ccUserID = null;
    target.connectionNumber = null;
    target.contentFollowNumber = null;
    target.likesCount = null;
    target.profileVisitCount = null;
    target.profileImg = null;
    target.morebuttonimage = null;
    target.otherslike = null;
    target.viewChatOptionsBtn = null;
    target.follow = null;
    target.followContentBtn = null;
    target.friendStatusBtn = null;
    target.friendStatusIcon = null;
    target.followProgressBar = null;
    target.imageButtonshare = null;
    target.premiumProfileImageView = null;
    target.otherprofilepage = null;
    target.relationemoji = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialSupportStatus = null;
    target.bussinessSupportStatus = null;
    target.productSellingStatus = null;
    target.connectbtn_msg_constaint = null;
    target.status_updation_layout = null;
    target.visitBlogBtn = null;
    target.img_comBadge = null;
    target.profileCommentsCountTv = null;

    // Each anonymous listener captures target. Removing the listeners means a view kept alive
    // elsewhere no longer keeps the activity reachable or forwards clicks to it. This relies on
    // every listener field having been set, which the constructor guarantees through its required
    // lookups.
    profileImgView.setOnClickListener(null);
    profileImgView = null;
    viewChatOptionsBtnView.setOnClickListener(null);
    viewChatOptionsBtnView = null;
    followView.setOnClickListener(null);
    followView = null;
    followContentBtnView.setOnClickListener(null);
    followContentBtnView = null;
    friendStatusBtnView.setOnClickListener(null);
    friendStatusBtnView = null;
    imageButtonshareView.setOnClickListener(null);
    imageButtonshareView = null;
    statusUpdationLayoutView.setOnClickListener(null);
    statusUpdationLayoutView = null;
    visitBlogBtnView.setOnClickListener(null);
    visitBlogBtnView = null;
    imgComBadgeView.setOnClickListener(null);
    imgComBadgeView = null;
    viewCommentsView.setOnClickListener(null);
    viewCommentsView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
