/*
 * Finds the seven course-row views by id in the holder's item view and assigns them to the
 * holder's fields, each checked for its expected class. unbind nulls the same fields so the holder
 * no longer references the views. Because unbind clears the target reference first, a second call
 * throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CoursesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CoursesAdapter.MyViewHolder target;

  @UiThread
  public CoursesAdapter$MyViewHolder_ViewBinding(CoursesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type, so a mismatched layout is caught as soon as the holder is created.
    target.coursecategory = Utils.findRequiredViewAsType(source, R.id.tv_coursecategory, "field 'coursecategory'", TextView.class);
    target.coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'coursename'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.courseImage, "field 'courseImage'", ImageView.class);
    target.bookmarkBtn = Utils.findRequiredViewAsType(source, R.id.bookmark_btn, "field 'bookmarkBtn'", ImageButton.class);
    target.viewsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_views_subscriptions, "field 'viewsCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursecategory = null;
    target.coursename = null;
    target.durationTv = null;
    target.ratingBar = null;
    target.courseImage = null;
    target.bookmarkBtn = null;
    target.viewsCountTv = null;
  }
}
