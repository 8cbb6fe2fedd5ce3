/*
 * Binds the avatar image, the premium badge and the author text of a daily-moment row into the
 * holder, and nulls them on unbind. All three lookups happen in the constructor, so each of the
 * three row layouts the adapter inflates must carry these ids with matching types. A second unbind
 * throws, because the first one clears the target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyMomentsImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyMomentsImageAdapter.MyViewHolder target;

  public DailyMomentsImageAdapter$MyViewHolder_ViewBinding(DailyMomentsImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.tv_circleImag = Utils.findRequiredViewAsType(source, R.id.tv_circleImage, "field 'tv_circleImag'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyMomentsImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.premiumProfileImageView = null;
    target.tv_circleImag = null;
  }
}
