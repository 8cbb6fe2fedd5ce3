/*
 * Connects the holder's view fields to views in a row layout and later releases them. The
 * constructor looks up each id inside source and assigns the result to the matching field of
 * target. unbind nulls every field and the stored target. The order is construct, then unbind
 * once, because a second unbind finds target null and throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityChatMessageGalleryVideoViewHolder_ViewBinding implements Unbinder {
  private CommunityChatMessageGalleryVideoViewHolder target;

  /**
   * Every field except ivCommunityDp uses the optional lookup, so a layout without that id leaves
   * the field null; this is why the holder checks some fields before use.
   */
  public CommunityChatMessageGalleryVideoViewHolder_ViewBinding(
      CommunityChatMessageGalleryVideoViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.media_image, "field 'imageView'", RoundedImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", Button.class);
    target.playBtn = Utils.findOptionalViewAsType(source, R.id.play_video_btn, "field 'playBtn'", ImageButton.class);
    target.fileName = Utils.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.pageCount = Utils.findOptionalViewAsType(source, R.id.page_count_tv, "field 'pageCount'", TextView.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.progressGuideline = Utils.findOptionalViewAsType(source, R.id.progress_layout_guideline, "field 'progressGuideline'", Guideline.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.replyLayout = Utils.findOptionalViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    target.replyMessageSender = Utils.findOptionalViewAsType(source, R.id.reply_sender_name_tv, "field 'replyMessageSender'", TextView.class);
    target.replyMessageImage = Utils.findOptionalViewAsType(source, R.id.reply_imageview, "field 'replyMessageImage'", ImageView.class);
    target.replyMessageBody = Utils.findOptionalViewAsType(source, R.id.reply_message_tv, "field 'replyMessageBody'", TextView.class);
    target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
    target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    // ivCommunityDp uses the required lookup, which throws when the view is missing, so every
    // layout bound to this holder must contain iv_community_icon.
    target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CommunityChatMessageGalleryVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.name = null;
    target.timeTv = null;
    target.statusTv = null;
    target.imageView = null;
    target.downloadBtn = null;
    target.playBtn = null;
    target.fileName = null;
    target.pageCount = null;
    target.percentageUploaded = null;
    target.percentageLayout = null;
    target.progressGuideline = null;
    target.retryBtn = null;
    target.replyLayout = null;
    target.replyMessageSender = null;
    target.replyMessageImage = null;
    target.replyMessageBody = null;
    target.receiverNameLayout = null;
    target.receiverName = null;
    target.ivCommunityDp = null;
  }
}
