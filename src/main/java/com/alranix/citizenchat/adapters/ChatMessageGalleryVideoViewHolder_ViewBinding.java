/*
 * Connects the views of a gallery or video chat row holder to the fields of that holder, and later
 * disconnects them. The constructor looks up each view id under the source view and casts it to
 * the expected widget type. Because every lookup is optional, a layout that lacks an id leaves
 * that field null rather than failing. unbind clears every field that the constructor set.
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

public class ChatMessageGalleryVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChatMessageGalleryVideoViewHolder target;

  public ChatMessageGalleryVideoViewHolder_ViewBinding(ChatMessageGalleryVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup returns null when the id is absent from this row's layout, so users of the
    // holder's fields must allow for null; a view with the right id but a different widget class
    // makes the lookup throw.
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
  }

  @Override
  public void unbind() {
    ChatMessageGalleryVideoViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; each field set in the
    // constructor is cleared here.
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
  }
}
