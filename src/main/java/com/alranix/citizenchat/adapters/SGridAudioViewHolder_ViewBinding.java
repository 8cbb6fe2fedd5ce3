/*
 * Binds the six views of an audio grid tile into SGridAudioViewHolder and nulls them all on
 * unbind. The first four lookups are required and throw when an id is missing or holds a view of
 * another type.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SGridAudioViewHolder_ViewBinding implements Unbinder {
  private SGridAudioViewHolder target;

  @UiThread
  public SGridAudioViewHolder_ViewBinding(SGridAudioViewHolder target, View source) {
    this.target = target;

    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.viewsCount = Utils.findRequiredViewAsType(source, R.id.views_count_tv, "field 'viewsCount'", TextView.class);
    // blurBg and newCommentsDot are optional lookups, so a layout without these ids leaves the
    // field null instead of throwing.
    target.blurBg = Utils.findOptionalViewAsType(source, R.id.blur_bg, "field 'blurBg'", ImageView.class);
    target.newCommentsDot = Utils.findOptionalViewAsType(source, R.id.new_comments_dot, "field 'newCommentsDot'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SGridAudioViewHolder target = this.target;
    // Nulling target first means a second unbind call throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileimg = null;
    target.nameTxt = null;
    target.premiumProfileImageView = null;
    target.viewsCount = null;
    target.blurBg = null;
    target.newCommentsDot = null;
  }
}
