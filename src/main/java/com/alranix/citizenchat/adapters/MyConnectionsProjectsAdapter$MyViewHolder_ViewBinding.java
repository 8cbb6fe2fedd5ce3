/*
 * Assigns the four child views of a project row to the holder and nulls them on unbind. All four
 * use the optional lookup, so one holder class can serve both layouts the adapter inflates even if
 * a layout lacks some of these ids. A missing id leaves its field null. unbind throws if the
 * bindings were already cleared.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyConnectionsProjectsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyConnectionsProjectsAdapter.MyViewHolder target;

  @UiThread
  public MyConnectionsProjectsAdapter$MyViewHolder_ViewBinding(MyConnectionsProjectsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.profilePic = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.premiumProfileImageView = Utils.findOptionalViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.tv_circleImag = Utils.findOptionalViewAsType(source, R.id.tv_circleImage, "field 'tv_circleImag'", TextView.class);
    target.addMomentImage = Utils.findOptionalViewAsType(source, R.id.dummy, "field 'addMomentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConnectionsProjectsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind fail at the check above.
    this.target = null;

    target.profilePic = null;
    target.premiumProfileImageView = null;
    target.tv_circleImag = null;
    target.addMomentImage = null;
  }
}
