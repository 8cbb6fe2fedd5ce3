/*
 * Connects a holder for a text project row to the views in its layout, and later disconnects them.
 * The constructor looks up each id under the given root view and assigns the result to a field of
 * the holder, so those fields are usable only once construction has finished. Required lookups
 * throw when the id is absent or the found view has another class, while optional lookups leave
 * the field null. unbind releases the stored holder and resets every field the constructor
 * assigned, and it succeeds only on its first call.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.like.LikeButton;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProjectTextViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and null afterwards,
   * which marks the binding as cleared.
   */
  private ProjectTextViewHolder target;

  /**
   * source is the inflated row root whose descendants are searched by id. Lookups run top to
   * bottom, so if a required id is missing the constructor throws at that line and the fields
   * below it stay unassigned.
   */
  public ProjectTextViewHolder_ViewBinding(ProjectTextViewHolder target, View source) {
    this.target = target;

    // Required lookups throw an IllegalStateException when the id is absent or the view is not of
    // the given class; the quoted text identifies the field in that message.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // profilePicClic is optional here as in the image holder, so it may be null even though the
    // profile image and name are present.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    // The view under occTxt must be a NoScrollTextView, or the class check fails.
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    // likesImg reads likes_img_dummy as an ImageView, while likeBtn reads likes_img and must be a
    // LikeButton.
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_img_dummy, "field 'likesImg'", ImageView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likes_img, "field 'likeBtn'", LikeButton.class);
    // This holder adds a second LikeButton under wow_img; both like-style buttons are required, so
    // a text row layout must contain both ids.
    target.wowBtn = Utils.findRequiredViewAsType(source, R.id.wow_img, "field 'wowBtn'", LikeButton.class);
    target.viewsImg = Utils.findRequiredViewAsType(source, R.id.views_img, "field 'viewsImg'", ImageView.class);
    // Unlike the image holder's binding, shareImg here reads share_img rather than
    // share_img_dummy.
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.tagHRUSER = Utils.findRequiredViewAsType(source, R.id.tagHRUSER, "field 'tagHRUSER'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCount'", TextView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    // options uses two ids: optionsImg reads options_img_dummy and options reads options_img, both
    // required.
    target.optionsImg = Utils.findRequiredViewAsType(source, R.id.options_img_dummy, "field 'optionsImg'", ImageView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options_img, "field 'options'", ImageView.class);
    target.seeAllPostsBtn = Utils.findRequiredViewAsType(source, R.id.see_all_posts, "field 'seeAllPostsBtn'", ImageView.class);
    // momentsCountTv is bound only in this holder; it is required, so the layout needs
    // moments_count_tv.
    target.momentsCountTv = Utils.findRequiredViewAsType(source, R.id.moments_count_tv, "field 'momentsCountTv'", TextView.class);
    // The comment views use the same two-id arrangement as likes and options.
    target.commentsImg = Utils.findRequiredViewAsType(source, R.id.comment_img_dummy, "field 'commentsImg'", ImageView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comments'", ImageView.class);
    target.commentsCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentsCountTv'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    // view uses the untyped lookup, so it holds whatever View has id view19 with no class check.
    target.view = Utils.findRequiredView(source, R.id.view19, "field 'view'");
    target.translatebtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translatebtn'", ImageView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    target.projectTV = Utils.findRequiredViewAsType(source, R.id.project_title_tv, "field 'projectTV'", TextView.class);
    target.budgetLayout = Utils.findRequiredViewAsType(source, R.id.budget_layout, "field 'budgetLayout'", ConstraintLayout.class);
    target.budgetTv = Utils.findRequiredViewAsType(source, R.id.budget_tv, "field 'budgetTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", ConstraintLayout.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.fundingLayout = Utils.findRequiredViewAsType(source, R.id.funding_layout, "field 'fundingLayout'", ConstraintLayout.class);
    target.durationLayout = Utils.findRequiredViewAsType(source, R.id.duration_layout, "field 'durationLayout'", ConstraintLayout.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTV'", TextView.class);
    target.rankingLayout = Utils.findRequiredViewAsType(source, R.id.ranking_layout, "field 'rankingLayout'", ConstraintLayout.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    // The four status dots starting here are optional, so any of them may be null in a layout that
    // omits its id.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    // The financial-support and business-partner icons are required even though the dots before
    // them are not.
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    // combadge is optional; the send-request button and the views and wow counts after it are
    // required.
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    // From here the lookups mix optional and required. The new-activity dots, more-options views,
    // both background images, location views and rightMenu may be null, while duetBtn and userIdTv
    // must exist.
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.textBgImageView = Utils.findOptionalViewAsType(source, R.id.textBgImage, "field 'textBgImageView'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    // dividerTv is filled from textView28; only the id decides which view is found.
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    // duetBtn is required, so a text row layout without duet_btn makes construction throw.
    target.duetBtn = Utils.findRequiredViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    // rightMenu is an optional ConstraintLayout and may be null.
    target.rightMenu = Utils.findOptionalViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    // statusDotsLayout is looked up last and is required, so a missing status_updation_layout
    // fails only after all the earlier fields are assigned.
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the stored reference cleared before the fields, so a
    // repeated call throws instead of clearing twice.
    ProjectTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, optional ones included even if already
    // null. A field added to the constructor needs a matching line here, or the holder keeps that
    // view reference after unbind.
    target.profileimg = null;
    target.nameTxt = null;
    target.profilePicClic = null;
    target.occTxt = null;
    target.timeStamp = null;
    target.likesImg = null;
    target.likeBtn = null;
    target.wowBtn = null;
    target.viewsImg = null;
    target.shareImg = null;
    target.txtPlace = null;
    target.tagHRUSER = null;
    target.clearBtn = null;
    target.likesCount = null;
    target.shareCount = null;
    target.connectBtn = null;
    target.optionsImg = null;
    target.options = null;
    target.seeAllPostsBtn = null;
    target.momentsCountTv = null;
    target.commentsImg = null;
    target.comments = null;
    target.commentsCountTv = null;
    target.premiumProfileImageView = null;
    target.mediaLayout = null;
    target.carouselView = null;
    target.view = null;
    target.translatebtn = null;
    target.viewMore = null;
    target.projectTV = null;
    target.budgetLayout = null;
    target.budgetTv = null;
    target.locationLayout = null;
    target.locationTV = null;
    target.fundingLayout = null;
    target.durationLayout = null;
    target.durationTV = null;
    target.rankingLayout = null;
    target.rankTv = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialsupportstatus = null;
    target.businesspartnerstatus = null;
    target.combadge = null;
    target.sendRequestBtn = null;
    target.viewsCount = null;
    target.wowCount = null;
    target.newLikesDot = null;
    target.newCommentsDot = null;
    target.moreOptionsDummy = null;
    target.moreOptions = null;
    target.textBgImageView = null;
    target.countryNameTv = null;
    target.cityNameTv = null;
    target.dividerTv = null;
    target.cardBgImage = null;
    target.duetBtn = null;
    target.rightMenu = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
  }
}
