/*
 * Binds the profile screen's views to fields of a MyProfileFragment and routes their clicks to its
 * handler methods. The constructor looks up each view by resource id in the given root view,
 * stores it on the fragment, and attaches a debounced click listener that calls one fragment
 * method. Clickable views are also kept in fields of this binder so that unbind can detach their
 * listeners later. The constructor must run before the fragment touches any bound field, and
 * unbind may run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, which is also how a second
   * unbind call is detected.
   */
  private MyProfileFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment gets its
   * own typed reference separately where it needs one.
   */
  private View emojiImgView;

  private View settingsImageView;

  private View profileImgView;

  private View shareButtonView;

  private View comBadgeView;

  private View editProfileTextView;

  private View statusUpdationLayoutView;

  private View commentHistoryView;

  private View connectionsCountLayoutView;

  private View viewCommentsView;

  private View addBlogView;

  /**
   * Every lookup is required: a missing id, or a view that is not of the expected class, makes
   * Butter Knife's Utils throw with the quoted description, so a layout without one of these ids
   * fails here rather than later on a null field.
   */
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    // Looks up and casts in one call; used for views that need a field but no click handler.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_profile, "field 'viewPager'", ViewPager.class);
    View view;
    // Views that have both a field and a handler are looked up once as a plain View, so the same
    // object can be cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.emoji_img, "field 'relationemoji' and method 'emojiclicked'");
    target.relationemoji = Utils.castView(view, R.id.emoji_img, "field 'relationemoji'", ImageView.class);
    emojiImgView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Calls through the final constructor parameter, not this.target, so the listener keeps
        // working regardless of the binder's own field; unbind removes the listener to break that
        // reference.
        target.emojiclicked();
      }
    });
    // The settings icon opens editProfile, while the edit-profile text further down calls a
    // different method, editProfileClicked.
    view = Utils.findRequiredView(source, R.id.settingsImage, "field 'settingsImage' and method 'editProfile'");
    target.settingsImage = Utils.castView(view, R.id.settingsImage, "field 'settingsImage'", ImageView.class);
    settingsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editProfile();
      }
    });
    target.connectionlist = Utils.findRequiredViewAsType(source, R.id.tv_connectios, "field 'connectionlist'", TextView.class);
    target.userProfilename = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userProfilename'", TextView.class);
    target.userProfessionAndCity = Utils.findRequiredViewAsType(source, R.id.tv_Profession_and_city, "field 'userProfessionAndCity'", TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_connectiosnum, "field 'connectionNumber'", TextView.class);
    target.contentFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_follow_count, "field 'contentFollowNumber'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'likesCount'", TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profilevisitcount, "field 'profileVisitCount'", TextView.class);
    // The profile picture is cast to CircleImageView, so the layout must use that class for this
    // id or the cast throws.
    view = Utils.findRequiredView(source, R.id.imgv_profilepic, "field 'profileImg' and method 'profileImageclicked'");
    target.profileImg = Utils.castView(view, R.id.imgv_profilepic, "field 'profileImg'", CircleImageView.class);
    profileImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.profileImageclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonshare, "field 'imageButtonshare' and method 'onshareprofiledataclicked'");
    target.imageButtonshare = Utils.castView(view, R.id.imageButtonshare, "field 'imageButtonshare'", ImageView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onshareprofiledataclicked();
      }
    });
    // The root container is a ConstraintLayout despite its field name; the cast would fail if the
    // layout used a coordinator layout for this id.
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", ConstraintLayout.class);
    target.profileCommentsCountTv = Utils.findRequiredViewAsType(source, R.id.profile_comments_count_tv, "field 'profileCommentsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_comBadge, "field 'img_comBadge' and method 'onCitizenMonthClicked'");
    target.img_comBadge = Utils.castView(view, R.id.img_comBadge, "field 'img_comBadge'", ImageView.class);
    comBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCitizenMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editprofile, "field 'tv_editprofile' and method 'editProfileClicked'");
    target.tv_editprofile = Utils.castView(view, R.id.tv_editprofile, "field 'tv_editprofile'", TextView.class);
    editProfileTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editProfileClicked();
      }
    });
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premiumconstrant, "field 'premiumProfileImageView'", ConstraintLayout.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", CircleImageView.class);
    target.lookingForJobStatusIcon = Utils.findRequiredViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", CircleImageView.class);
    target.availableToWorkStatusIcon = Utils.findRequiredViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", CircleImageView.class);
    target.financialSupportStatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialSupportStatus'", CircleImageView.class);
    target.bussinessSupportStatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'bussinessSupportStatus'", CircleImageView.class);
    target.productSaleStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSaleStatus'", CircleImageView.class);
    // A click anywhere on the status layout, which holds the coloured status dots bound just
    // above, is sent to dotsclicked.
    view = Utils.findRequiredView(source, R.id.status_updation_layout, "field 'status_updation_layout' and method 'dotsclicked'");
    target.status_updation_layout = Utils.castView(view, R.id.status_updation_layout, "field 'status_updation_layout'", ConstraintLayout.class);
    statusUpdationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.dotsclicked();
      }
    });
    target.ccUserID = Utils.findRequiredViewAsType(source, R.id.tv_ccUserID, "field 'ccUserID'", TextView.class);
    target.newCommentsDot = Utils.findRequiredViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.commentsHistoryDot = Utils.findRequiredViewAsType(source, R.id.comments_history_available, "field 'commentsHistoryDot'", CircleImageView.class);
    // The history icon is clickable, while the nearby availability and new-comment dots bound just
    // above are display-only.
    view = Utils.findRequiredView(source, R.id.comments_history, "field 'commentHistory' and method 'seeCommentHistory'");
    target.commentHistory = Utils.castView(view, R.id.comments_history, "field 'commentHistory'", ImageView.class);
    commentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.seeCommentHistory();
      }
    });
    // Bound only for its click; the fragment gets no field for this view, so the binder's own
    // reference is the only way to clear its listener.
    view = Utils.findRequiredView(source, R.id.connections_count_layout, "method 'connectionsClicked'");
    connectionsCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.connectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comments, "method 'viewCommentsClicked'");
    viewCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.viewCommentsClicked();
      }
    });
    // The last click binding; all eleven stored views are released in the same order at the end of
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_blog, "method 'addBlogClicked'");
    addBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addBlogClicked();
      }
    });
  }

  /**
   * Clears everything the constructor set: fragment fields first, then listeners. Afterwards this
   * binder cannot be reused.
   */
  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, even if a later step throws, another call still reports
    // the bindings as already cleared.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without keeping the old
    // views in memory; the fragment must not read these fields after this point.
    target.tabLayout = null;
    target.viewPager = null;
    target.relationemoji = null;
    target.settingsImage = null;
    target.connectionlist = null;
    target.userProfilename = null;
    target.userProfessionAndCity = null;
    target.connectionNumber = null;
    target.contentFollowNumber = null;
    target.likesCount = null;
    target.profileVisitCount = null;
    target.profileImg = null;
    target.imageButtonshare = null;
    target.coordinatorlayout = null;
    target.profileCommentsCountTv = null;
    target.img_comBadge = null;
    target.tv_editprofile = null;
    target.premiumProfileImageView = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialSupportStatus = null;
    target.bussinessSupportStatus = null;
    target.productSaleStatus = null;
    target.status_updation_layout = null;
    target.ccUserID = null;
    target.newCommentsDot = null;
    target.commentsHistoryDot = null;
    target.commentHistory = null;

    // Each anonymous listener holds the fragment, so it is detached from the view before the
    // binder drops its reference; otherwise a view kept elsewhere could still call into the
    // fragment.
    emojiImgView.setOnClickListener(null);
    emojiImgView = null;
    settingsImageView.setOnClickListener(null);
    settingsImageView = null;
    profileImgView.setOnClickListener(null);
    profileImgView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    comBadgeView.setOnClickListener(null);
    comBadgeView = null;
    editProfileTextView.setOnClickListener(null);
    editProfileTextView = null;
    statusUpdationLayoutView.setOnClickListener(null);
    statusUpdationLayoutView = null;
    commentHistoryView.setOnClickListener(null);
    commentHistoryView = null;
    // Views bound only for a click have no fragment field to clear, so removing the listener here
    // is their only cleanup.
    connectionsCountLayoutView.setOnClickListener(null);
    connectionsCountLayoutView = null;
    viewCommentsView.setOnClickListener(null);
    viewCommentsView = null;
    // After this point every reference the constructor created, in the fragment and in this
    // binder, has been released.
    addBlogView.setOnClickListener(null);
    addBlogView = null;
  }
}
