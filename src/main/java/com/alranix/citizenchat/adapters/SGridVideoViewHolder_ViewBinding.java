/*
 * Connects an SGridVideoViewHolder's fields to views in its item layout, then disconnects them in
 * unbind. Required lookups fail with an exception when the id is missing or the view has another
 * type. occTxt, blurBg and newCommentsDot are optional lookups and stay null when the layout lacks
 * them. unbind nulls every field and works once per binding.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.NoScrollTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SGridVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private SGridVideoViewHolder target;

  public SGridVideoViewHolder_ViewBinding(SGridVideoViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // Optional lookup: left null if this layout has no view with the id.
    target.occTxt = Utils.findOptionalViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.viewsImg = Utils.findRequiredViewAsType(source, R.id.views_img, "field 'viewsImg'", ImageView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_img, "field 'thumbnailImage'", ImageView.class);
    target.blurBg = Utils.findOptionalViewAsType(source, R.id.blur_bg, "field 'blurBg'", ImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SGridVideoViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder stop pointing at the layout's views.
    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.viewsImg = null;
    target.premiumProfileImageView = null;
    target.viewsCount = null;
    target.thumbnailImage = null;
    target.blurBg = null;
    target.newCommentsDot = null;
  }
}
