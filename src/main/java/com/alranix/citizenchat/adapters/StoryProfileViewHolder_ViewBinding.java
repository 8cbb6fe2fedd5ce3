/*
 * Binds the views of one story profile item layout to the fields of a StoryProfileViewHolder, and
 * later clears them. The constructor looks up each view by resource ID under a given root view,
 * casts it to the field's type and stores it straight into the holder's fields. It also keeps the
 * holder, so that unbind() can later null those same fields and then refuse a second call. The
 * holder must outlive this object, and unbind() may succeed only once per instance.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.like.LikeButton;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the Butter Knife Unbinder contract for one holder instance, so whoever keeps this
 * object can release the holder's view references through a single unbind() call.
 */
public class StoryProfileViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. It then serves as the marker that tells
   * unbind() whether the bindings were already cleared.
   */
  private StoryProfileViewHolder target;

  /**
   * The source view must be the root that contains the layout's IDs. A required lookup throws
   * IllegalStateException when its ID is missing or the view has another type. Because target is
   * stored first and fields are filled one by one, a throw at, say, tv_likecount leaves profileimg
   * through profileVisitCount already set on the holder, with no binding object returned to unbind
   * them.
   */
  public StoryProfileViewHolder_ViewBinding(StoryProfileViewHolder target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the exception message when the lookup
    // fails. It has no effect on which view is found.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // Optional lookup: when the layout has no CardClick view, profilePicClic is set to null rather
    // than failing. Holder code must therefore null-check it before use.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_connectiosnum, "field 'connectionNumber'", TextView.class);
    target.contentFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_follow_count, "field 'contentFollowNumber'", TextView.class);
    target.profileVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_profilevisitcount, "field 'profileVisitCount'", TextView.class);
    target.likesCount_total = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'likesCount_total'", TextView.class);
    // This looks up imgv_profilepic, a different ID from iv_profile_image above. Both are
    // required, so the layout needs two distinct profile image views.
    target.profileImg_top = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'profileImg_top'", CircleImageView.class);
    target.userProfilename = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userProfilename'", TextView.class);
    target.userProfessionAndCity = Utils.findRequiredViewAsType(source, R.id.tv_Profession_and_city, "field 'userProfessionAndCity'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    // likesImg (likes_img_dummy) and likeBtn (likes_img) come from two separate IDs. The first is
    // cast to ImageView and the second to LikeButton, so swapping the IDs in the layout would
    // cause a type failure here.
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_img_dummy, "field 'likesImg'", ImageView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likes_img, "field 'likeBtn'", LikeButton.class);
    target.wowBtn = Utils.findRequiredViewAsType(source, R.id.wow_img, "field 'wowBtn'", LikeButton.class);
    target.viewsImg = Utils.findRequiredViewAsType(source, R.id.views_img, "field 'viewsImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.tagHRUSER = Utils.findRequiredViewAsType(source, R.id.tagHRUSER, "field 'tagHRUSER'", TextView.class);
    // clearBtn must be an ImageButton. A plain ImageView under this ID would fail the cast and
    // abort binding.
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCount'", TextView.class);
    target.download_count_tv = Utils.findRequiredViewAsType(source, R.id.download_count_tv, "field 'download_count_tv'", TextView.class);
    target.download_img_dummy = Utils.findRequiredViewAsType(source, R.id.download_img_dummy, "field 'download_img_dummy'", ImageView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCount'", TextView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    target.optionsImg = Utils.findRequiredViewAsType(source, R.id.options_img_dummy, "field 'optionsImg'", ImageView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options_img, "field 'options'", ImageView.class);
    target.seeAllPostsBtn = Utils.findRequiredViewAsType(source, R.id.see_all_posts, "field 'seeAllPostsBtn'", ImageView.class);
    target.momentsCountTv = Utils.findRequiredViewAsType(source, R.id.moments_count_tv, "field 'momentsCountTv'", TextView.class);
    target.commentsImg = Utils.findRequiredViewAsType(source, R.id.comment_img_dummy, "field 'commentsImg'", ImageView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comments'", ImageView.class);
    target.commentsCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentsCountTv'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    // The carousel is only located here. Nothing in this class sets its page count or image
    // listener.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    // Uses the untyped lookup, so any View subclass under view19 is accepted. Only a missing ID
    // makes this step throw.
    target.view = Utils.findRequiredView(source, R.id.view19, "field 'view'");
    target.view_more_profile = Utils.findRequiredViewAsType(source, R.id.view_more_profile, "field 'view_more_profile'", TextView.class);
    // This lookup and the next three are optional. One holder class can then serve layouts that
    // lack the online indicator or status dots, and each absent view leaves its field null.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    // These three status icons are required even though the status dots just above are optional.
    // Any layout used with this holder must include financial_support_status,
    // business_partner_status and product_selling_status.
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    target.productSaleStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSaleStatus'", ImageView.class);
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    // The new-likes and new-comments dots are optional CircleImageViews, so they are null in
    // layouts that omit them.
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.textBgImageView = Utils.findOptionalViewAsType(source, R.id.textBgImage, "field 'textBgImageView'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.txt_bio_data = Utils.findOptionalViewAsType(source, R.id.txt_bio_data, "field 'txt_bio_data'", TextView.class);
    target.txt_language_known_data = Utils.findOptionalViewAsType(source, R.id.txt_language_known_data, "field 'txt_language_known_data'", TextView.class);
    target.txt_hobies_data = Utils.findOptionalViewAsType(source, R.id.txt_hobies_data, "field 'txt_hobies_data'", TextView.class);
    // dividerTv is bound from the textView28 ID and may be null when that ID is absent.
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    // Only the RecyclerView reference is stored. No adapter or layout manager is attached in this
    // class.
    target.taggedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.tagged_users_recyclerview, "field 'taggedUsersRecyclerview'", RecyclerView.class);
    target.duetBtn = Utils.findRequiredViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    target.rightMenu = Utils.findOptionalViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    // statusDotsLayout is required, while several dots bound above under it by name are optional.
    // The container must exist even when individual dots do not.
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
    target.continueWatchingTv = Utils.findOptionalViewAsType(source, R.id.continue_watching, "field 'continueWatchingTv'", TextView.class);
    // This is the last lookup. If it and every required one before it succeed, the constructor
    // returns and unbind() becomes usable.
    target.ivSwapGrid = Utils.findOptionalViewAsType(source, R.id.swap_to_grid, "field 'ivSwapGrid'", ImageView.class);
  }

  /**
   * Releases the holder's view references, so the views can be garbage collected once nothing else
   * holds them. It may be called at most once.
   */
  @Override
  public void unbind() {
    StoryProfileViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled, so that even if nulling were
    // interrupted, a repeat call still fails at the check above.
    this.target = null;

    // From here the same fields are nulled in the same order as the constructor bound them.
    // Optional fields that were already null stay null. A field added to the constructor must also
    // be added here, or the holder keeps that view alive.
    target.profileimg = null;
    target.nameTxt = null;
    target.profilePicClic = null;
    target.connectionNumber = null;
    target.contentFollowNumber = null;
    target.profileVisitCount = null;
    target.likesCount_total = null;
    target.profileImg_top = null;
    target.userProfilename = null;
    target.userProfessionAndCity = null;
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
    target.download_count_tv = null;
    target.download_img_dummy = null;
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
    // This clears the untyped view field bound from view19.
    target.view = null;
    target.view_more_profile = null;
    target.onlineImg = null;
    target.relationstatusicon = null;
    target.lookingForJobStatusIcon = null;
    target.availableToWorkStatusIcon = null;
    target.financialsupportstatus = null;
    target.businesspartnerstatus = null;
    target.productSaleStatus = null;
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
    target.txt_bio_data = null;
    target.txt_language_known_data = null;
    target.txt_hobies_data = null;
    target.dividerTv = null;
    target.cardBgImage = null;
    // Nulling the RecyclerView field drops only the holder's reference to it. Any adapter attached
    // elsewhere is left untouched.
    target.taggedUsersRecyclerview = null;
    target.duetBtn = null;
    target.rightMenu = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
    target.continueWatchingTv = null;
    // After this line the holder has no view references from this binding. Reusing it requires
    // constructing a new binding against a fresh source view.
    target.ivSwapGrid = null;
  }
}
