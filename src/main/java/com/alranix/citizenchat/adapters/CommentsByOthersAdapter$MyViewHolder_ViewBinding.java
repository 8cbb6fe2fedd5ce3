/*
 * Connects a CommentsByOthersAdapter.MyViewHolder to the views of one inflated row. The
 * constructor looks up eight views by resource id and stores them in the holder's fields, and
 * unbind later clears them. The holder's constructor reaches this class through ButterKnife.bind,
 * so the fields are filled before onBindViewHolder runs. unbind may be called only once per
 * binding, because it drops its own target reference first.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsByOthersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentsByOthersAdapter.MyViewHolder target;

  @UiThread
  public CommentsByOthersAdapter$MyViewHolder_ViewBinding(CommentsByOthersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class, and the quoted field name goes into that error message.
    target.othersProfilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'othersProfilePic'", CircleImageView.class);
    target.myProfilePic = Utils.findRequiredViewAsType(source, R.id.my_profile_pic, "field 'myProfilePic'", CircleImageView.class);
    target.postImageLayout = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImageLayout'", CardView.class);
    target.postThumbnail = Utils.findRequiredViewAsType(source, R.id.post_thumbnail, "field 'postThumbnail'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.postedTimeTv = Utils.findRequiredViewAsType(source, R.id.time_ago_tv, "field 'postedTimeTv'", TextView.class);
    target.postedOnTextTv = Utils.findRequiredViewAsType(source, R.id.posted_on_tv, "field 'postedOnTextTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsByOthersAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othersProfilePic = null;
    target.myProfilePic = null;
    target.postImageLayout = null;
    target.postThumbnail = null;
    target.userNameTv = null;
    target.postedTimeTv = null;
    target.postedOnTextTv = null;
    target.commentTv = null;
  }
}
