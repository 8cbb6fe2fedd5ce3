/*
 * Connects the twelve views of a child-comment row to the matching fields of a
 * ProfileChildCommentAdapter holder. Each lookup finds a view by id in the inflated row and casts
 * it to the field's type, including the emoji text view, the circular profile image and the two
 * ConstraintLayout containers. unbind clears the holder reference before nulling every field, so a
 * second call throws IllegalStateException and touches no fields.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileChildCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileChildCommentAdapter.MyViewHolder target;

  @UiThread
  public ProfileChildCommentAdapter$MyViewHolder_ViewBinding(
      ProfileChildCommentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if the row has no view with an id, or it holds a view of another
    // type, binding fails with an exception naming the quoted field.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_desc_tv, "field 'commentTv'", EmojiTextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", ConstraintLayout.class);
    target.likesCountTv = Utils.findRequiredViewAsType(source, R.id.likes_count_tv, "field 'likesCountTv'", TextView.class);
    // The likes image is taken from the likes_btn id, not from an id named after the field.
    target.likesImg = Utils.findRequiredViewAsType(source, R.id.likes_btn, "field 'likesImg'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.premiumProfileImageView = Utils.findRequiredViewAsType(source, R.id.premium_profile_img, "field 'premiumProfileImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.translateBtn = Utils.findRequiredViewAsType(source, R.id.translate_btn, "field 'translateBtn'", ImageView.class);
    target.selectedCommentLayout = Utils.findRequiredViewAsType(source, R.id.selected_comment_layout, "field 'selectedCommentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChildCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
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
    target.selectedCommentLayout = null;
  }
}
