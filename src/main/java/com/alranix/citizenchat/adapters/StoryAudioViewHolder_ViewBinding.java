/*
 * Connects each view field of a StoryAudioViewHolder to a view in its inflated layout by resource
 * ID, casting each one to the declared type, and nulls all of those fields again on unbind.
 * Required lookups fail during construction when an ID is absent, while optional ones leave the
 * field null, so the holder has to null-check the optional fields before using them. The
 * constructor and unbind must stay in step: each field set in one is cleared in the other.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chibde.visualizer.SquareBarVisualizer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound holder until unbind; null afterwards marks the bindings as released.
 */
public class StoryAudioViewHolder_ViewBinding implements Unbinder {
  private StoryAudioViewHolder target;

  /**
   * Annotated for the UI thread because it reads the view tree under source.
   */
  @UiThread
  public StoryAudioViewHolder_ViewBinding(StoryAudioViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that ID or if the view is not of the
    // given class; the quoted string names the field in that error.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // CardClick is optional, so profilePicClic stays null in layouts that lack it.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    // The dummy ID goes to the plain ImageView likesImg, while likes_img itself must be a
    // LikeButton; the options and comment images below pair their IDs the same way.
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
    // connectBtn is cast to TextView, so a Button, which extends TextView, also satisfies the
    // lookup.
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
    // media_video is cast to an ExoPlayer PlayerView, so the layout must declare that class or a
    // subclass at this ID.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.muteBtn = Utils.findRequiredViewAsType(source, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    target.fullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    target.translatebtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translatebtn'", ImageView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    // The online indicator and the status dots that follow are all required, so the audio layout
    // must contain each of these IDs.
    target.onlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findRequiredViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findRequiredViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    target.productSaleStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSaleStatus'", ImageView.class);
    // combadge is optional and may be null.
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    // The visualizer ID must hold a SquareBarVisualizer, the type this field is cast to.
    target.circleBarVisualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'circleBarVisualizer'", SquareBarVisualizer.class);
    // From here through cardBgImage every lookup is optional. The two dots, the more-options pair,
    // the country, city and divider text views and both background images can each be null.
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.audioBgImageView = Utils.findOptionalViewAsType(source, R.id.audioBgImage, "field 'audioBgImageView'", ImageView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    // The tagged-users list, duet button, user ID text and status layout are required again, while
    // rightMenu is optional.
    target.taggedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.tagged_users_recyclerview, "field 'taggedUsersRecyclerview'", RecyclerView.class);
    target.duetBtn = Utils.findRequiredViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    target.rightMenu = Utils.findOptionalViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
    // ivSwapGrid is optional, so layouts without swap_to_grid leave it null.
    target.ivSwapGrid = Utils.findOptionalViewAsType(source, R.id.swap_to_grid, "field 'ivSwapGrid'", ImageView.class);
  }

  /**
   * Drops each view reference held by the holder so the views can be collected; it works once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoryAudioViewHolder target = this.target;
    // A repeated call sees target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; optional fields that were never found are
    // simply set to null again.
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
    // Only the reference to the PlayerView is dropped; this method does not touch any player
    // attached to it.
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
    target.circleBarVisualizer = null;
    target.newLikesDot = null;
    target.newCommentsDot = null;
    target.moreOptionsDummy = null;
    target.moreOptions = null;
    target.countryNameTv = null;
    target.cityNameTv = null;
    target.dividerTv = null;
    target.audioBgImageView = null;
    target.cardBgImage = null;
    target.taggedUsersRecyclerview = null;
    target.duetBtn = null;
    target.rightMenu = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
    // Last field cleared; any field added to the constructor's lookups needs a matching line here.
    target.ivSwapGrid = null;
  }
}
