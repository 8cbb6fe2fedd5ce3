/*
 * Finds the profile picture, premium image, author text and add-moment image of a moment tile
 * inside an item view, stores them into the holder and nulls them again on unbind. Each lookup is
 * optional: if the layout lacks an id, that field is left null and no error is raised, so the same
 * holder class can be bound to layouts that carry only some of these views.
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

public class DailyMomentsNewsImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyMomentsNewsImageAdapter.MyViewHolder target;

  @UiThread
  public DailyMomentsNewsImageAdapter$MyViewHolder_ViewBinding(
      DailyMomentsNewsImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A view that is found but has another type than CircleImageView still throws; only a missing
    // id is tolerated.
    target.profilePic = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.premiumProfileImageView = Utils.findOptionalViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.tv_circleImag = Utils.findOptionalViewAsType(source, R.id.tv_circleImage, "field 'tv_circleImag'", TextView.class);
    target.addMomentImage = Utils.findOptionalViewAsType(source, R.id.dummy, "field 'addMomentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyMomentsNewsImageAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.premiumProfileImageView = null;
    target.tv_circleImag = null;
    target.addMomentImage = null;
  }
}
