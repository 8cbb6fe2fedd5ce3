/*
 * Binds HashPageVideoViewHolder's view fields for ButterKnife. The constructor, run by
 * ButterKnife.bind, looks up each @BindView id in the row view and assigns the typed view to the
 * holder's field, and unbind sets all those fields back to null. It is marked to run on the UI
 * thread, and unbind may succeed only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class HashPageVideoViewHolder_ViewBinding implements Unbinder {
  private HashPageVideoViewHolder target;

  @UiThread
  public HashPageVideoViewHolder_ViewBinding(HashPageVideoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. The layout must therefore hold every view bound here except
    // CardClick.
    target.profileimg = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileimg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    // CardClick is looked up as optional, so profilePicClic stays null when the layout lacks that
    // id.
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
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.muteBtn = Utils.findRequiredViewAsType(source, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    target.fullScreenBtn = Utils.findRequiredViewAsType(source, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashPageVideoViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the holder no longer references the row's views and cannot
    // use them.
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
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.comment = null;
    target.commentCount = null;
  }
}
