/*
 * Looks up each view of a child-comment row by its resource id and stores it in the matching field
 * of a ChildCommentAdapter.MyViewHolder, then clears those fields again on unbind. The constructor
 * fills all eleven fields from the inflated row, and Utils.findRequiredViewAsType fails when a
 * view is absent or of another type; the quoted field name identifies the field in that error.
 * unbind may be called only once, because it forgets the holder before nulling the holder's
 * fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a second call can be detected.
   */
  private ChildCommentAdapter.MyViewHolder target;

  public ChildCommentAdapter$MyViewHolder_ViewBinding(ChildCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // commentTv is typed as EmojiTextView to match its field in MyViewHolder, so the cast check
    // here fails if the layout uses a plain TextView.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_desc_tv, "field 'commentTv'", EmojiTextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", ConstraintLayout.class);
    target.likesCountTv = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCountTv'", TextView.class);
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_btn, "field 'likesImg'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildCommentAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
    target.profilePic = null;
    target.nameTv = null;
    target.commentTv = null;
    target.deleteBtn = null;
    target.likesLayout = null;
    target.likesCountTv = null;
    target.likesImg = null;
    target.timeTv = null;
    target.premiumProfileImageView = null;
    target.progressBar = null;
    target.translateBtn = null;
  }
}
