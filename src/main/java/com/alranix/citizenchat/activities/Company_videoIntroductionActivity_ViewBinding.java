/*
 * Binds Company_videoIntroductionActivity's text, image and player views into its fields and sends
 * taps on the back, delete and fullscreen controls to the matching activity methods. The
 * one-argument constructor uses the activity window's decor view as the lookup root. Each
 * clickable view is kept in its own field so that unbind can remove its listener after the
 * target's fields are nulled.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class Company_videoIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a repeated unbind.
   */
  private Company_videoIntroductionActivity target;

  /**
   * The three kept views are the back, delete and fullscreen controls, held only so their
   * listeners can be cleared later.
   */
  private View view7f0a014f;

  private View view7f0a045a;

  private View view7f0a0672;

  public Company_videoIntroductionActivity_ViewBinding(
      Company_videoIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Company_videoIntroductionActivity_ViewBinding(
      final Company_videoIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.videoIntroTime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'videoIntroTime'", TextView.class);
    target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_videolikecount, "field 'videoLikeCount'", TextView.class);
    target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.tv_videoviewcount, "field 'videoViewCount'", TextView.class);
    target.companyvideolike = Utils.findRequiredViewAsType(source, R.id.imgv_videolikes, "field 'companyvideolike'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'playerView'", PlayerView.class);
    // The back, delete and fullscreen controls have no field in the activity, so they are looked
    // up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteVideoIcon, "method 'deleteVideo'");
    view7f0a045a = view;
    // Each listener debounces rapid taps, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "method 'fullscreen'");
    view7f0a0672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreen();
      }
    });
  }

  @Override
  public void unbind() {
    Company_videoIntroductionActivity target = this.target;
    // A second unbind throws instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoIntroTime = null;
    target.videoLikeCount = null;
    target.videoViewCount = null;
    target.companyvideolike = null;
    target.playerView = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a0672.setOnClickListener(null);
    view7f0a0672 = null;
  }
}
