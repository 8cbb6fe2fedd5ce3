/*
 * Connects a review row's views to the fields of ReviewsListAdapter.MyViewHolder and releases them
 * again. The constructor looks up six views by id in the inflated row and casts each to its
 * field's type. unbind sets the same six fields back to null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReviewsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReviewsListAdapter.MyViewHolder target;

  @UiThread
  public ReviewsListAdapter$MyViewHolder_ViewBinding(ReviewsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type under that id, throws here
    // instead of leaving the field null.
    target.userprofilepic = Utils.findRequiredViewAsType(source, R.id.img_userprofile, "field 'userprofilepic'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.reviewrating, "field 'ratingBar'", RatingBar.class);
    target.reviewDesc = Utils.findRequiredViewAsType(source, R.id.tv_reviewDesc, "field 'reviewDesc'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options_img, "field 'options'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewsListAdapter.MyViewHolder target = this.target;
    // Clearing target first makes unbind single-use, because a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userprofilepic = null;
    target.username = null;
    target.ratingBar = null;
    target.reviewDesc = null;
    target.time = null;
    target.options = null;
  }
}
