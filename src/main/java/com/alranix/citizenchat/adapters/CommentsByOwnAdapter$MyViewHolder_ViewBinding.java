/*
 * Fills and clears the view fields of a CommentsByOwnAdapter.MyViewHolder for one comment_own_item
 * row. The constructor is reached from ButterKnife.bind in the holder's constructor and resolves
 * seven views by id. unbind nulls those fields and its own target, so calling it twice throws.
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

public class CommentsByOwnAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentsByOwnAdapter.MyViewHolder target;

  @UiThread
  public CommentsByOwnAdapter$MyViewHolder_ViewBinding(CommentsByOwnAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // This row has no my_profile_pic field; circleImageView is the only picture besides the post
    // thumbnail. Each lookup fails with an exception naming the field when the view is missing or
    // of another class.
    target.othersProfilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'othersProfilePic'", CircleImageView.class);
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
    CommentsByOwnAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.othersProfilePic = null;
    target.postImageLayout = null;
    target.postThumbnail = null;
    target.userNameTv = null;
    target.postedTimeTv = null;
    target.postedOnTextTv = null;
    target.commentTv = null;
  }
}
