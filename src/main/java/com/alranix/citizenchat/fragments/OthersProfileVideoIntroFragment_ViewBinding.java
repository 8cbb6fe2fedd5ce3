/*
 * Binds an OthersProfileVideoIntroFragment to its layout. The constructor finds each required view
 * by id in source, casts it to the field's type, and stores it on the fragment. It wires the mute,
 * full-screen and like buttons to muteBtnClicked, fullScreenBtnClicked and onIntrolikeclicked
 * through debouncing click listeners. unbind clears all thirteen view fields and detaches the
 * three listeners, and it may run only once after the constructor.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OthersProfileVideoIntroFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind nulls it, which is how a repeated unbind is caught.
   */
  private OthersProfileVideoIntroFragment target;

  /**
   * The three clickable views are kept in these fields only so that unbind can remove their
   * listeners.
   */
  private View view7f0a09bd;

  private View view7f0a0673;

  private View view7f0a117a;

  public OthersProfileVideoIntroFragment_ViewBinding(
      final OthersProfileVideoIntroFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field,
    // remembered, and then given its listener.
    View view;
    // A missing id or a mismatched view type throws at once, so the layout must contain every
    // bound id with the expected type.
    target.videoLikeCount = Utils.findRequiredViewAsType(source, R.id.likecount, "field 'videoLikeCount'", TextView.class);
    target.videoViewCount = Utils.findRequiredViewAsType(source, R.id.viewcount, "field 'videoViewCount'", TextView.class);
    target.videoImag = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'videoImag'", CircleImageView.class);
    target.videoplayimg = Utils.findRequiredViewAsType(source, R.id.videoplayimg, "field 'videoplayimg'", ImageView.class);
    target.videotimeintro = Utils.findRequiredViewAsType(source, R.id.videotimeintro, "field 'videotimeintro'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", CardView.class);
    target.newlikesviewconstraint = Utils.findRequiredViewAsType(source, R.id.newlikesviewconstraint, "field 'newlikesviewconstraint'", ConstraintLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    // findRequiredView's description names both the field and the click method, so a failure
    // message points to both.
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteBtn' and method 'muteBtnClicked'");
    target.muteBtn = Utils.castView(view, R.id.mute_btn, "field 'muteBtn'", ImageView.class);
    view7f0a09bd = view;
    // Debouncing drops repeated clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.muteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullScreenBtn' and method 'fullScreenBtnClicked'");
    target.fullScreenBtn = Utils.castView(view, R.id.fullscreen_btn, "field 'fullScreenBtn'", ImageView.class);
    view7f0a0673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.userlikebtn, "field 'userlikebtn' and method 'onIntrolikeclicked'");
    target.userlikebtn = Utils.castView(view, R.id.userlikebtn, "field 'userlikebtn'", ImageView.class);
    view7f0a117a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntrolikeclicked();
      }
    });
    target.video_media_layout_empty = Utils.findRequiredViewAsType(source, R.id.video_media_layout_empty, "field 'video_media_layout_empty'", ConstraintLayout.class);
    target.videoMediaLayout = Utils.findRequiredViewAsType(source, R.id.video_media_layout, "field 'videoMediaLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OthersProfileVideoIntroFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLikeCount = null;
    target.videoViewCount = null;
    target.videoImag = null;
    target.videoplayimg = null;
    target.videotimeintro = null;
    target.constraintlayout = null;
    target.newlikesviewconstraint = null;
    target.playerView = null;
    target.muteBtn = null;
    target.fullScreenBtn = null;
    target.userlikebtn = null;
    target.video_media_layout_empty = null;
    target.videoMediaLayout = null;

    // Detaching the listeners drops the references to the fragment that the anonymous listeners
    // hold through the views.
    view7f0a09bd.setOnClickListener(null);
    view7f0a09bd = null;
    view7f0a0673.setOnClickListener(null);
    view7f0a0673 = null;
    view7f0a117a.setOnClickListener(null);
    view7f0a117a = null;
  }
}
