/*
 * Wires a StoryCommunityViewHolder to the views of one inflated item layout and later releases
 * those references. The constructor looks up each child view by resource id inside the given root
 * view. It stores each one in a field of the holder, cast to the widget class that field expects,
 * and unbind then sets every one of those fields back to null. The only state kept here is the
 * holder reference, and it decides whether unbind may still run. The expected order is to
 * construct once per holder, use the fields, then call unbind at most once.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the Unbinder contract, so whoever creates this object keeps it and calls unbind when
 * the holder should stop referencing its views.
 */
public class StoryCommunityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is non-null from construction until the first unbind, and a
   * null value here is what marks the bindings as cleared.
   */
  private StoryCommunityViewHolder target;

  /**
   * Each required lookup throws if the id is absent under source or the view found is not of the
   * requested class, so any layout used with this holder must contain all of those ids with
   * matching widget types; an optional lookup that finds nothing leaves its field null.
   */
  public StoryCommunityViewHolder_ViewBinding(StoryCommunityViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error raised when a lookup fails, so a broken layout
    // reports which field could not be bound.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // Optional: if CardClick is not in this layout, profilePicClic becomes null, so code using it
    // has to check for null first.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    // The likes_img_dummy ImageView and the likes_img LikeButton are separate ids bound to
    // separate fields, and both must be present.
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_img_dummy, "field 'likesImg'", ImageView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likes_img, "field 'likeBtn'", LikeButton.class);
    target.wowBtn = Utils.findRequiredViewAsType(source, R.id.wow_img, "field 'wowBtn'", LikeButton.class);
    target.viewsImg = Utils.findRequiredViewAsType(source, R.id.views_img, "field 'viewsImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.tagHRUSER = Utils.findRequiredViewAsType(source, R.id.tagHRUSER, "field 'tagHRUSER'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCount'", TextView.class);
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
    // media_video must be a PlayerView in this layout; a view of another class with that id fails
    // the type check here, when the holder is created, rather than later when it is used.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.muteBtn = Utils.findRequiredViewAsType(source, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    target.fullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    target.translatebtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translatebtn'", ImageView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    // From onlineImg through productSaleStatus, all status indicators are required for this
    // holder, whereas StoryImageViewHolder_ViewBinding looks up onlineImg and three of these dots
    // as optional.
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findRequiredViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findRequiredViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    target.productSaleStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSaleStatus'", ImageView.class);
    // combadge is null when img_combadge is not in the layout.
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    // From here through cardBgImage only thumbnail_img is required, so thumbnailImage is the only
    // field in this run that is guaranteed to be non-null.
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_img, "field 'thumbnailImage'", ImageView.class);
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    // Only the view itself is found here; this binding sets no adapter or layout manager on it.
    target.taggedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.tagged_users_recyclerview, "field 'taggedUsersRecyclerview'", RecyclerView.class);
    // duetBtn is optional in this holder but required in the image holder's binding.
    target.duetBtn = Utils.findOptionalViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    // The right menu and the three action layouts after it are required ConstraintLayouts for this
    // holder.
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", ConstraintLayout.class);
    target.wowLayout = Utils.findRequiredViewAsType(source, R.id.wow_layout, "field 'wowLayout'", ConstraintLayout.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", ConstraintLayout.class);
    // The two community fields are bound only in this class; StoryImageViewHolder_ViewBinding has
    // no such lookups.
    target.tv_join_community = Utils.findRequiredViewAsType(source, R.id.tv_join_community, "field 'tv_join_community'", TextView.class);
    target.tv_community_member_count = Utils.findRequiredViewAsType(source, R.id.tv_community_member_count, "field 'tv_community_member_count'", TextView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
    target.continueWatchingTv = Utils.findRequiredViewAsType(source, R.id.continue_watching, "field 'continueWatchingTv'", TextView.class);
    // Last lookup; ivSwapGrid is optional, so like the other optional fields it can be null right
    // after construction.
    target.ivSwapGrid = Utils.findOptionalViewAsType(source, R.id.swap_to_grid, "field 'ivSwapGrid'", ImageView.class);
  }

  /**
   * Clears every field the constructor set, in the same order, and forgets the holder, so this
   * instance cannot bind or unbind again.
   */
  @Override
  public void unbind() {
    StoryCommunityViewHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what makes any later unbind hit the
    // check above.
    this.target = null;

    // After these assignments the holder keeps no reference to the item's views, and code that
    // reads these fields after unbind gets null.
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
    // playerView is only set to null; this method does not stop or release any player attached to
    // that view.
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.translatebtn = null;
    target.viewMore = null;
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
    target.thumbnailImage = null;
    target.moreOptionsDummy = null;
    target.moreOptions = null;
    target.countryNameTv = null;
    target.cityNameTv = null;
    target.dividerTv = null;
    target.cardBgImage = null;
    target.taggedUsersRecyclerview = null;
    target.duetBtn = null;
    target.rightMenu = null;
    target.commentsLayout = null;
    target.wowLayout = null;
    target.likesLayout = null;
    target.tv_join_community = null;
    target.tv_community_member_count = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
    target.continueWatchingTv = null;
    // ivSwapGrid is also the last field bound in the constructor, so the bound and cleared fields
    // match one for one.
    target.ivSwapGrid = null;
  }
}
