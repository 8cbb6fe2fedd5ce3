/*
 * Links the view fields of SGridCommunityViewHolder to the views of an inflated grid cell by
 * resource id, and releases them again. The constructor looks up each id in source: required
 * lookups fail if the view is missing or has another type, and optional lookups leave the field
 * null. unbind can succeed only once; a second call throws IllegalStateException.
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

public class SGridCommunityViewHolder_ViewBinding implements Unbinder {
  private SGridCommunityViewHolder target;

  public SGridCommunityViewHolder_ViewBinding(SGridCommunityViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // occTxt, blurBg and newCommentsDot are optional lookups, so a layout without them leaves the
    // field null instead of failing.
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
    SGridCommunityViewHolder target = this.target;
    // Copying target to a local and nulling this.target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the cell's views.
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
