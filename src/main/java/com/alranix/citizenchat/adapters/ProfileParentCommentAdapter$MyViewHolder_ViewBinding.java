/*
 * Connects a ProfileParentCommentAdapter row holder to its layout by looking up sixteen views by
 * id in the row view and storing each one in the matching holder field. unbind later nulls those
 * sixteen fields and the stored target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileParentCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileParentCommentAdapter.MyViewHolder target;

  public ProfileParentCommentAdapter$MyViewHolder_ViewBinding(ProfileParentCommentAdapter.MyViewHolder target,
      View source) {
    // target is kept so unbind can reach the same holder; it is the only state this object holds.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // with the quoted field name in the message, so the row layout must contain all sixteen ids.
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
    // The nested list view is bound here, but the holder's childAdapter field has no view behind
    // it and is set by the adapter during binding.
    target.innerCommentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.inner_comments_recyclerview, "field 'innerCommentsRecyclerView'", RecyclerView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.selectedCommentLayout = Utils.findRequiredViewAsType(source, R.id.selected_comment_layout, "field 'selectedCommentLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProfileParentCommentAdapter.MyViewHolder target = this.target;
    // A second call throws, so each binding is released once; the target reference is cleared
    // before the holder fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be collected even while the holder object is
    // still reachable.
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
    target.selectedCommentLayout = null;
  }
}
