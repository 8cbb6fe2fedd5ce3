/*
 * Links the view fields of SGridTextViewHolder to an inflated text-post cell by resource id, and
 * clears them on unbind. Required lookups fail for a missing or wrongly typed view, and optional
 * ones leave the field null. Only the first unbind succeeds; a later call throws
 * IllegalStateException.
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

public class SGridTextViewHolder_ViewBinding implements Unbinder {
  private SGridTextViewHolder target;

  public SGridTextViewHolder_ViewBinding(SGridTextViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // occTxt, blurBg and newCommentsDot are optional lookups and stay null when the layout lacks
    // them.
    target.occTxt = Utils.findOptionalViewAsType(source, R.id.occTxt, "field 'occTxt'", NoScrollTextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    target.blurBg = Utils.findOptionalViewAsType(source, R.id.blur_bg, "field 'blurBg'", ImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SGridTextViewHolder target = this.target;
    // Nulling this.target before the fields is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder drops its references to the cell's views.
    target.profileimg = null;
    target.nameTxt = null;
    target.occTxt = null;
    target.premiumProfileImageView = null;
    target.viewsCount = null;
    target.blurBg = null;
    target.newCommentsDot = null;
  }
}
