/*
 * Looks up every view a ParentCommentAdapter.MyViewHolder needs in an inflated comment row and
 * stores it in the holder's fields, then clears those fields again on unbind. All lookups happen
 * at once in the constructor. Utils.findRequiredViewAsType throws if an id is missing or its view
 * has another type, and the message names the field. unbind works only once: it drops the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private ParentCommentAdapter.MyViewHolder target;

  public ParentCommentAdapter$MyViewHolder_ViewBinding(ParentCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by resource id under source. The quoted string is only used in the error
    // message when the view is absent or of the wrong type.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_desc_tv, "field 'commentTv'", EmojiTextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    target.replyImg = Utils.findRequiredViewAsType(source, R.id.reply_btn, "field 'replyImg'", ImageView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", ConstraintLayout.class);
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_btn, "field 'likesImg'", ImageView.class);
    target.likesCountTv = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The nested list is a required view too, so the row layout must contain it even for comments
    // that have no replies.
    target.innerCommentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.inner_comments_recyclerview, "field 'innerCommentsRecyclerView'", RecyclerView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the holder's views are released.
    ParentCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. childAdapter is not bound here and is left as it is.
    target.profilePic = null;
    target.nameTv = null;
    target.commentTv = null;
    target.deleteBtn = null;
    target.replyLayout = null;
    target.replyImg = null;
    target.replyTv = null;
    target.likesLayout = null;
    target.likesImg = null;
    target.likesCountTv = null;
    target.timeTv = null;
    target.innerCommentsRecyclerView = null;
    target.premiumProfileImageView = null;
    target.translateBtn = null;
    target.progressBar = null;
  }
}
