/*
 * Resolves the ten views of one comment_history_item row into a
 * CommentsHistoryAdapter.MyViewHolder and clears them again on unbind. The holder constructor
 * calls ButterKnife.bind, which runs this constructor, so every field is set before the adapter's
 * onBindViewHolder reads it. The reply pair innercomment_img and inner_comment_tv is bound even
 * for plain comments; the adapter only toggles their visibility.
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

public class CommentsHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentsHistoryAdapter.MyViewHolder target;

  @UiThread
  public CommentsHistoryAdapter$MyViewHolder_ViewBinding(CommentsHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from the layout, or a view of a different class, makes the lookup throw with
    // the quoted field name in the message.
    target.othersProfilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'othersProfilePic'", CircleImageView.class);
    target.myProfilePic = Utils.findRequiredViewAsType(source, R.id.my_profile_pic, "field 'myProfilePic'", CircleImageView.class);
    target.postImageLayout = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImageLayout'", CardView.class);
    target.postThumbnail = Utils.findRequiredViewAsType(source, R.id.post_thumbnail, "field 'postThumbnail'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.postedTimeTv = Utils.findRequiredViewAsType(source, R.id.time_ago_tv, "field 'postedTimeTv'", TextView.class);
    target.postedOnTextTv = Utils.findRequiredViewAsType(source, R.id.posted_on_tv, "field 'postedOnTextTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.innerCommentImg = Utils.findRequiredViewAsType(source, R.id.innercomment_img, "field 'innerCommentImg'", ImageView.class);
    target.innerCommentTv = Utils.findRequiredViewAsType(source, R.id.inner_comment_tv, "field 'innerCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsHistoryAdapter.MyViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind throw rather than null the fields a
    // second time.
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
    target.innerCommentImg = null;
    target.innerCommentTv = null;
  }
}
