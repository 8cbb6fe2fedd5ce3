/*
 * Links each view field of HashPageImageViewHolder to its child view by resource id, and later
 * releases those references. The constructor looks up each view inside source and casts it to the
 * field's type. unbind nulls every field and clears the stored holder, so it works once per
 * binding.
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
import com.synnapps.carouselview.CarouselView;

public class HashPageImageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind has run, which is how a second unbind is
   * detected.
   */
  private HashPageImageViewHolder target;

  public HashPageImageViewHolder_ViewBinding(HashPageImageViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has another
    // type; the description string names the field in that error message.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // CardClick is the only optional lookup: if the layout lacks that id, the field is set to null
    // instead of throwing.
    target.profilePicClic = Utils.findOptionalViewAsType(source, R.id.CardClick, "field 'profilePicClic'", CardView.class);
    target.occTxt = Utils.findRequiredViewAsType(source, R.id.occTxt, "field 'occTxt'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_img_dummy, "field 'likesImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img_dummy, "field 'shareImg'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
    target.tagHRUSER = Utils.findRequiredViewAsType(source, R.id.tagHRUSER, "field 'tagHRUSER'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCount'", TextView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
    target.optionsImg = Utils.findRequiredViewAsType(source, R.id.options_img_dummy, "field 'optionsImg'", ImageView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options_img, "field 'options'", ImageView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCount'", TextView.class);
    // view19 is bound as a plain View, so no type cast is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view19, "field 'view'");
  }

  @Override
  public void unbind() {
    HashPageImageViewHolder target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.profileimg = null;
    target.nameTxt = null;
    target.profilePicClic = null;
    target.occTxt = null;
    target.timeStamp = null;
    target.likesImg = null;
    target.shareImg = null;
    target.txtPlace = null;
    target.tagHRUSER = null;
    target.clearBtn = null;
    target.likesCount = null;
    target.shareCount = null;
    target.connectBtn = null;
    target.optionsImg = null;
    target.options = null;
    target.premiumProfileImageView = null;
    target.mediaLayout = null;
    target.carouselView = null;
    target.comment = null;
    target.commentCount = null;
    target.view = null;
  }
}
