/*
 * Connects each annotated field of the video view holder to its view in an inflated row and later
 * clears them. The constructor looks up every id in source and assigns the typed view to the
 * matching target field; unbind nulls the same fields so the holder stops referencing the row's
 * views.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityChatMessageAutoPlayVideoViewHolder_ViewBinding implements Unbinder {
  private CommunityChatMessageAutoPlayVideoViewHolder target;

  public CommunityChatMessageAutoPlayVideoViewHolder_ViewBinding(
      CommunityChatMessageAutoPlayVideoViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks that id, so the holder must
    // tolerate null for these; only thumbnailImage and ivCommunityDp use required lookups, which
    // in ButterKnife throw when the view is missing.
    target.playerView = Utils.findOptionalViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    target.videoLayout = Utils.findOptionalViewAsType(source, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumb_img, "field 'thumbnailImage'", ImageView.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.videoBorderLayout = Utils.findOptionalViewAsType(source, R.id.constraintLayout33, "field 'videoBorderLayout'", ConstraintLayout.class);
    target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
    target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CommunityChatMessageAutoPlayVideoViewHolder target = this.target;
    // unbind works once: the first call clears target, so any later call throws
    // IllegalStateException rather than silently doing nothing.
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
    target.receiverNameLayout = null;
    target.receiverName = null;
    target.ivCommunityDp = null;
  }
}
