/*
 * Binds the views of one video-post row onto the fields of a ProjectVideoViewHolder, and later
 * lets them go. The constructor finds each view in the source view by resource id and casts it to
 * the field's type. unbind sets every one of those fields to null and drops its own reference to
 * the holder. Construction must come first, and unbind works only once per binding object, because
 * the cleared target marks the binding as spent. Required lookups fail during construction if the
 * id is missing or the view has another type; optional lookups leave the field null instead.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProjectVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It stays set from construction until unbind, and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private ProjectVideoViewHolder target;

  /**
   * Every lookup searches the subtree under source, so source must be the inflated row layout. The
   * assignments do not depend on each other, so their order has no effect.
   */
  public ProjectVideoViewHolder_ViewBinding(ProjectVideoViewHolder target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException if the id is not under source or the view
    // cannot be cast. The quoted field text is used in that error message.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // profilePicClic is optional: if the layout has no CardClick view, the field stays null, so
    // code using it must check for null.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    // likesImg and likeBtn come from two separate ids, likes_img_dummy and likes_img, bound as an
    // ImageView and a LikeButton. The same split is used for options, comments and their dummy
    // counterparts below.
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
    // The video surface is an ExoPlayer PlayerView. A layout that puts a different view class at
    // media_video fails here.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.muteBtn = Utils.findRequiredViewAsType(source, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    target.fullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    target.translatebtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translatebtn'", ImageView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findRequiredViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findRequiredViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    // combadge is optional and may be null, like profilePicClic.
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    // The two new-activity dots are optional CircleImageViews and are null when the layout lacks
    // them.
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_img, "field 'thumbnailImage'", ImageView.class);
    // Everything from here through duetBtn is looked up optionally. This covers the more-options
    // pair, the location texts, the background image and the duet button, so each may be null.
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    // The field name and the id textView28 differ. Renaming either one means updating this lookup.
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    target.duetBtn = Utils.findOptionalViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    // The remaining container layouts and userIdTv are required again, so a row layout without
    // them cannot be bound.
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", ConstraintLayout.class);
    target.wowLayout = Utils.findRequiredViewAsType(source, R.id.wow_layout, "field 'wowLayout'", ConstraintLayout.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", ConstraintLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
  }

  /**
   * Meant to be called once, when the holder's views are no longer needed.
   */
  @Override
  public void unbind() {
    // The target is copied into a local first so the instance field can be cleared before the view
    // fields are.
    ProjectVideoViewHolder target = this.target;
    // A second call, or a call after the target was cleared, finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here means any later call hits the check above, even if nulling the
    // fields were interrupted.
    this.target = null;

    // Every field set in the constructor is nulled here, optional ones included. A new binding has
    // to be added both to the constructor and to this list, or the holder keeps the view after
    // unbind.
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
    target.duetBtn = null;
    target.rightMenu = null;
    target.commentsLayout = null;
    target.wowLayout = null;
    target.likesLayout = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
  }
}
