/*
 * Connects a StoryImageViewHolder to the child views of one inflated item layout and releases them
 * again. The constructor finds each view by resource id under the given root, casts it to the
 * widget class the field expects, and assigns it to the holder. Unbind then nulls those same
 * fields and drops the holder reference. Compared with StoryCommunityViewHolder_ViewBinding, it
 * binds a CarouselView and an untyped view in place of the video player controls, and several
 * lookups switch between required and optional.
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
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.like.LikeButton;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoryImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind relies on that to refuse a
   * repeated call.
   */
  private StoryImageViewHolder target;

  /**
   * source must be the item's root view; any required id missing beneath it, or found with another
   * widget class, raises an exception here, and the holder is not usable.
   */
  public StoryImageViewHolder_ViewBinding(StoryImageViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // Optional lookup, so profilePicClic is null when the layout has no CardClick view.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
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
    // The carousel is required; this binding only finds it and sets nothing on it.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    // view19 is found without a type check, so any View with that id satisfies it, and the field
    // is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view19, "field 'view'");
    target.translatebtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translatebtn'", ImageView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    // onlineImg and the next three status dots are optional for this holder, while the community
    // holder requires them, so each can be null here.
    target.onlineImg = Utils.findOptionalViewAsType(source, R.id.online_img, "field 'onlineImg'", CircleImageView.class);
    target.relationstatusicon = Utils.findOptionalViewAsType(source, R.id.relationstatus_dot, "field 'relationstatusicon'", ImageView.class);
    target.lookingForJobStatusIcon = Utils.findOptionalViewAsType(source, R.id.looking_for_job_dot, "field 'lookingForJobStatusIcon'", ImageView.class);
    target.availableToWorkStatusIcon = Utils.findOptionalViewAsType(source, R.id.availble_for_work_dot, "field 'availableToWorkStatusIcon'", ImageView.class);
    // The remaining three status icons are required again, so the image layout must contain them
    // as ImageViews.
    target.financialsupportstatus = Utils.findRequiredViewAsType(source, R.id.financial_support_status, "field 'financialsupportstatus'", ImageView.class);
    target.businesspartnerstatus = Utils.findRequiredViewAsType(source, R.id.business_partner_status, "field 'businesspartnerstatus'", ImageView.class);
    target.productSaleStatus = Utils.findRequiredViewAsType(source, R.id.product_selling_status, "field 'productSaleStatus'", ImageView.class);
    target.combadge = Utils.findOptionalViewAsType(source, R.id.img_combadge, "field 'combadge'", ImageView.class);
    target.sendRequestBtn = Utils.findRequiredViewAsType(source, R.id.send_request_btn, "field 'sendRequestBtn'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.wowCount = Utils.findRequiredViewAsType(source, R.id.wow_count_tv, "field 'wowCount'", TextView.class);
    target.newLikesDot = Utils.findOptionalViewAsType(source, R.id.new_likes_dot, "field 'newLikesDot'", CircleImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
    target.moreOptionsDummy = Utils.findOptionalViewAsType(source, R.id.more_options_dummy, "field 'moreOptionsDummy'", ImageView.class);
    target.moreOptions = Utils.findOptionalViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    // textBgImageView is bound only in this class, and only when textBgImage exists in the layout.
    target.textBgImageView = Utils.findOptionalViewAsType(source, R.id.textBgImage, "field 'textBgImageView'", ImageView.class);
    target.countryNameTv = Utils.findOptionalViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.cityNameTv = Utils.findOptionalViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.dividerTv = Utils.findOptionalViewAsType(source, R.id.textView28, "field 'dividerTv'", TextView.class);
    target.cardBgImage = Utils.findOptionalViewAsType(source, R.id.cardBgImage, "field 'cardBgImage'", ImageView.class);
    target.taggedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.tagged_users_recyclerview, "field 'taggedUsersRecyclerview'", RecyclerView.class);
    // duetBtn is required here, so the image layout must contain duet_btn as an ImageView, unlike
    // the community holder where it is optional.
    target.duetBtn = Utils.findRequiredViewAsType(source, R.id.duet_btn, "field 'duetBtn'", ImageView.class);
    // rightMenu can be null here, unlike the community holder, where right_menu is mandatory.
    target.rightMenu = Utils.findOptionalViewAsType(source, R.id.right_menu, "field 'rightMenu'", ConstraintLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
    target.statusDotsLayout = Utils.findRequiredViewAsType(source, R.id.status_updation_layout, "field 'statusDotsLayout'", ConstraintLayout.class);
    // continueWatchingTv and ivSwapGrid are both optional, so both can be null after construction.
    target.continueWatchingTv = Utils.findOptionalViewAsType(source, R.id.continue_watching, "field 'continueWatchingTv'", TextView.class);
    target.ivSwapGrid = Utils.findOptionalViewAsType(source, R.id.swap_to_grid, "field 'ivSwapGrid'", ImageView.class);
  }

  /**
   * Undoes the constructor by forgetting the holder and nulling each bound field in the order it
   * was set.
   */
  @Override
  public void unbind() {
    StoryImageViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields ensures that any later call is refused by the check
    // above.
    this.target = null;

    // Once these assignments run, the holder no longer points at the inflated views, and any field
    // read after unbind yields null.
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
    // The carousel field is only set to null; nothing here stops or clears the carousel itself.
    target.carouselView = null;
    target.view = null;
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
    target.moreOptionsDummy = null;
    target.moreOptions = null;
    target.textBgImageView = null;
    target.countryNameTv = null;
    target.cityNameTv = null;
    target.dividerTv = null;
    target.cardBgImage = null;
    target.taggedUsersRecyclerview = null;
    target.duetBtn = null;
    target.rightMenu = null;
    target.userIdTv = null;
    target.statusDotsLayout = null;
    target.continueWatchingTv = null;
    // Last of the fields bound in the constructor, so the bound and cleared lists correspond one
    // to one.
    target.ivSwapGrid = null;
  }
}
