/*
 * Connects the fragment's annotated fields and click methods to views in the inflated layout. The
 * constructor looks up each id in source, requires it to exist with the expected type, and
 * attaches click listeners that call imgv_like and backBtnClicked. unbind nulls the fields and
 * detaches both listeners, and a second call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class VideoIntroductionFragment_ViewBinding implements Unbinder {
  private VideoIntroductionFragment target;

  /**
   * Kept so that unbind can remove the click listener; the back button has no field on the
   * fragment, so this reference is the only one held.
   */
  private View videolikeView;

  private View backBtnView;

  @UiThread
  public VideoIntroductionFragment_ViewBinding(final VideoIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.videoIntroTime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'videoIntroTime'", TextView.class);
    target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_videolikecount, "field 'videoLikeCount'", TextView.class);
    target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.tv_videoviewcount, "field 'videoViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgv_videolikes, "field 'videolike' and method 'imgv_like'");
    target.videolike = Utils.castView(view, R.id.imgv_videolikes, "field 'videolike'", ImageView.class);
    videolikeView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap sends one like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgv_like();
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoView'", VideoView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntroductionFragment target = this.target;
    // target is nulled first, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoIntroTime = null;
    target.videoLikeCount = null;
    target.videoViewCount = null;
    target.videolike = null;
    target.videoView = null;
    target.constraintlayout = null;

    videolikeView.setOnClickListener(null);
    videolikeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
