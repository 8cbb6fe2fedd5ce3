/*
 * Looks up the six views of a course-video row inside a given root view and stores them on a
 * VideosInthisCourseAdapter.MyViewHolder, then clears them again in unbind. The constructor does
 * every lookup at once, and each lookup must find a view of the stated class. unbind may run only
 * once, because it drops the held holder and a second call throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class VideosInthisCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind; null afterwards marks the bindings as cleared.
   */
  private VideosInthisCourseAdapter.MyViewHolder target;

  @UiThread
  public VideosInthisCourseAdapter$MyViewHolder_ViewBinding(VideosInthisCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, if the id is missing from the row or
    // the view is not of the given class.
    target.video_thumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'video_thumbnail'", ImageView.class);
    target.tv_videoname = Utils.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tv_videoname'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_viewcount = Utils.findRequiredViewAsType(source, R.id.tv_viewcount, "field 'tv_viewcount'", TextView.class);
    // The videoCards field is bound to the thumbnail_constraint layout, so that layout is the
    // click target the adapter uses.
    target.videoCards = Utils.findRequiredViewAsType(source, R.id.thumbnail_constraint, "field 'videoCards'", ConstraintLayout.class);
    target.timetype = Utils.findRequiredViewAsType(source, R.id.timetype, "field 'timetype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosInthisCourseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call hits the guard
    // above.
    this.target = null;

    target.video_thumbnail = null;
    target.tv_videoname = null;
    target.tv_duration = null;
    target.tv_viewcount = null;
    target.videoCards = null;
    target.timetype = null;
  }
}
