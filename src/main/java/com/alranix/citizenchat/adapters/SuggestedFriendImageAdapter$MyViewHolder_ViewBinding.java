/*
 * Wires profilePic, premiumProfileImageView and tv_circleImag of a
 * SuggestedFriendImageAdapter.MyViewHolder to views in its row, and sets them to null again in
 * unbind.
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

public class SuggestedFriendImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestedFriendImageAdapter.MyViewHolder target;

  @UiThread
  public SuggestedFriendImageAdapter$MyViewHolder_ViewBinding(SuggestedFriendImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both layouts the adapter inflates must carry these three ids, because a missing id throws
    // here while the holder is being created.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.tv_circleImag = Utils.findRequiredViewAsType(source, R.id.tv_circleImage, "field 'tv_circleImag'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestedFriendImageAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null, and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.premiumProfileImageView = null;
    target.tv_circleImag = null;
  }
}
