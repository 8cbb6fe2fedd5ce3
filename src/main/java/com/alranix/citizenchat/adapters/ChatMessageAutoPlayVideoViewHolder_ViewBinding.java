/*
 * Connects the video row's view fields to the views of its layout and later clears them. The
 * constructor looks up each view by resource id and casts it to the field's type. unbind sets
 * every bound field back to null and drops the reference to the row, so the binding can be cleared
 * only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

public class ChatMessageAutoPlayVideoViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAutoPlayVideoViewHolder target;

  @UiThread
  public ChatMessageAutoPlayVideoViewHolder_ViewBinding(ChatMessageAutoPlayVideoViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, which is why
    // the row checks name for null.
    target.playerView = Utils.findOptionalViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.videoLayout = Utils.findOptionalViewAsType(source, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    // thumbnailImage is the one required view, so binding fails when the layout lacks it.
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumb_img, "field 'thumbnailImage'", ImageView.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.videoBorderLayout = Utils.findOptionalViewAsType(source, R.id.constraintLayout33, "field 'videoBorderLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageAutoPlayVideoViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.videoLayout = null;
    target.timeTv = null;
    target.name = null;
    target.statusTv = null;
    target.thumbnailImage = null;
    target.percentageUploaded = null;
    target.percentageLayout = null;
    target.retryBtn = null;
    target.videoBorderLayout = null;
  }
}
