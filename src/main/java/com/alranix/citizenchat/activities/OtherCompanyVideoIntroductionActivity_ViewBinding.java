/*
 * Connects OtherCompanyVideoIntroductionActivity to its layout. The constructor stores five
 * required views in the activity's fields and wires three click targets (the like icon, the back
 * button and the full-screen button) to the activity's handlers through debouncing listeners.
 * unbind clears those fields and listeners, and it throws if it is called a second time.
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

public class OtherCompanyVideoIntroductionActivity_ViewBinding implements Unbinder {
  private OtherCompanyVideoIntroductionActivity target;

  /**
   * These references are kept so unbind can remove the listeners; back_btn and fullscreen have no
   * field on the activity.
   */
  private View videolikeView;

  private View backBtnView;

  private View fullscreenView;

  public OtherCompanyVideoIntroductionActivity_ViewBinding(
      OtherCompanyVideoIntroductionActivity target) {
    // Ids are searched from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCompanyVideoIntroductionActivity_ViewBinding(
      final OtherCompanyVideoIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.videoIntroTime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'videoIntroTime'", TextView.class);
    target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_videolikecount, "field 'videoLikeCount'", TextView.class);
    target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.tv_videoviewcount, "field 'videoViewCount'", TextView.class);
    // The like icon is both stored in the videolike field and given a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.imgv_videolikes, "field 'videolike' and method 'otherscompanylikeclicked'");
    target.videolike = Utils.castView(view, R.id.imgv_videolikes, "field 'videolike'", ImageView.class);
    videolikeView = view;
    // The debouncing listener ignores further taps until it re-enables on the main thread, so a
    // double tap posts one like.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherscompanylikeclicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "method 'fullscreen'");
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullscreen();
      }
    });
  }

  @Override
  public void unbind() {
    OtherCompanyVideoIntroductionActivity target = this.target;
    // The cleared target acts as the marker that makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoIntroTime = null;
    target.videoLikeCount = null;
    target.videoViewCount = null;
    target.videolike = null;
    target.playerView = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    videolikeView.setOnClickListener(null);
    videolikeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
  }
}
