/*
 * Wires a CommunityChatMessagePdfViewHolder to the views in its item layout and later releases
 * them. The constructor looks up each view by resource id in the source view and stores it in the
 * holder's package-visible field of the same name. Once this object exists the holder can use
 * those fields, and unbind clears them again. Every lookup except the community icon is optional,
 * so one holder class can sit on layouts that lack some of these views. Code that reads those
 * fields must therefore allow for null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityChatMessagePdfViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CommunityChatMessagePdfViewHolder target;

  public CommunityChatMessagePdfViewHolder_ViewBinding(CommunityChatMessagePdfViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from source. It throws if a view
    // with that id has a different type: a layout whose message_tv is a plain TextView rather than
    // an EmojiTextView fails here, at binding time.
    target.message = Utils.findOptionalViewAsType(source, R.id.message_tv, "field 'message'", EmojiTextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.media_image, "field 'imageView'", ImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", Button.class);
    target.downloadLayout = Utils.findOptionalViewAsType(source, R.id.download_layout, "field 'downloadLayout'", ConstraintLayout.class);
    target.downloadLoader = Utils.findOptionalViewAsType(source, R.id.download_loader, "field 'downloadLoader'", ProgressBar.class);
    target.fileName = Utils.findOptionalViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.pageCount = Utils.findOptionalViewAsType(source, R.id.page_count_tv, "field 'pageCount'", TextView.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    // percentageLayout is looked up as a ProgressBar, so the view with id percentage_layout must
    // be a ProgressBar or binding fails.
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.progressGuideline = Utils.findOptionalViewAsType(source, R.id.progress_layout_guideline, "field 'progressGuideline'", Guideline.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.replyLayout = Utils.findOptionalViewAsType(source, R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    target.replyMessageSender = Utils.findOptionalViewAsType(source, R.id.reply_sender_name_tv, "field 'replyMessageSender'", TextView.class);
    target.replyMessageImage = Utils.findOptionalViewAsType(source, R.id.reply_imageview, "field 'replyMessageImage'", ImageView.class);
    target.replyMessageBody = Utils.findOptionalViewAsType(source, R.id.reply_message_tv, "field 'replyMessageBody'", TextView.class);
    // The PDF background layout is found under the id constraintLayout31.
    target.pdfBgLayout = Utils.findOptionalViewAsType(source, R.id.constraintLayout31, "field 'pdfBgLayout'", ConstraintLayout.class);
    target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
    target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    // This is the only required lookup. If source has no iv_community_icon view, binding throws
    // IllegalStateException, so every layout given to this holder must include it.
    target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CommunityChatMessagePdfViewHolder target = this.target;
    // The target is read and cleared before any field is touched, so a repeated unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the holder no longer keeps the item's view tree
    // reachable. A new bound view must be added both here and in the constructor.
    target.message = null;
    target.name = null;
    target.timeTv = null;
    target.statusTv = null;
    target.imageView = null;
    target.downloadBtn = null;
    target.downloadLayout = null;
    target.downloadLoader = null;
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
    target.pdfBgLayout = null;
    target.receiverNameLayout = null;
    target.receiverName = null;
    target.ivCommunityDp = null;
  }
}
