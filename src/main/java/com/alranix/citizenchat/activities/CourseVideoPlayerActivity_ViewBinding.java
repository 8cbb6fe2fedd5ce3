/*
 * Looks up five views of a CourseVideoPlayerActivity inside a root view, stores them in the
 * activity's fields, and makes the back-arrow view call backButtonClicked through a debouncing
 * click listener. The one-argument constructor uses the activity window's decor view as that root.
 * unbind undoes all of this: it nulls the fields and detaches the listener, and it can succeed
 * only once per binding.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class CourseVideoPlayerActivity_ViewBinding implements Unbinder {
  private CourseVideoPlayerActivity target;

  /**
   * Keeps the back-arrow view so that unbind can remove its listener, because that view is not
   * stored in any activity field.
   */
  private View view7f0a07b2;

  public CourseVideoPlayerActivity_ViewBinding(CourseVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseVideoPlayerActivity_ViewBinding(final CourseVideoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbarLayout'", ConstraintLayout.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    // The back arrow gets only a click handler and no field, so it is found untyped.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backButtonClicked'");
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseVideoPlayerActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.playerView = null;
    target.toolbarLayout = null;
    target.durationTv = null;
    target.videoNameTv = null;

    // Clearing the listener drops the anonymous listener's reference to the old activity.
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
  }
}
