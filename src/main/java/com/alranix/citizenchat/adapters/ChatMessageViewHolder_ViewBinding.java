/*
 * Binds each view field of a chat message holder to the matching child of the inflated row view,
 * and clears those fields again on unbind. The constructor looks up every view with an optional
 * lookup, so one class serves row layouts that hold only some of these views. The fields stay null
 * until the constructor runs, and they are null again after unbind. A second unbind call is
 * rejected.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Holds the one holder whose fields are filled. Nulling this field marks the binding as spent, so
 * unbind can tell whether it already ran.
 */
public class ChatMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageViewHolder target;

  /**
   * Every lookup here is optional, so a layout without a given id leaves that field null instead
   * of failing. Code that reads these fields must check for null, for example the name and reply
   * views on layouts that lack them. A view that exists but has a different class still fails with
   * an exception from the lookup.
   */
  public ChatMessageViewHolder_ViewBinding(ChatMessageViewHolder target, View source) {
    this.target = target;
    // The quoted field name is only used in the error text when the found view cannot be cast to
    // the requested class.
    target.message = Utils.findOptionalViewAsType(source,
        R.id.message_tv, "field 'message'", EmojiTextView.class);
    target.name = Utils.findOptionalViewAsType(source,
        R.id.name_tv, "field 'name'", TextView.class);
    target.timeTv = Utils.findOptionalViewAsType(source,
        R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source,
        R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.imageView = Utils.findOptionalViewAsType(source,
        R.id.media_image, "field 'imageView'", RoundedImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source,
        R.id.download_btn, "field 'downloadBtn'", Button.class);
    target.downloadLayout = Utils.findOptionalViewAsType(source,
        R.id.download_layout, "field 'downloadLayout'", ConstraintLayout.class);
    target.downloadLoader = Utils.findOptionalViewAsType(source,
        R.id.download_loader, "field 'downloadLoader'", ProgressBar.class);
    target.fileName = Utils.findOptionalViewAsType(source,
        R.id.file_name, "field 'fileName'", TextView.class);
    target.pageCount = Utils.findOptionalViewAsType(source,
        R.id.page_count_tv, "field 'pageCount'", TextView.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source,
        R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    // Note that the percentage layout field is looked up as a ProgressBar, so the view with this
    // id must be a ProgressBar or the cast fails.
    target.percentageLayout = Utils.findOptionalViewAsType(source,
        R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.progressGuideline = Utils.findOptionalViewAsType(source,
        R.id.progress_layout_guideline, "field 'progressGuideline'", Guideline.class);
    target.retryBtn = Utils.findOptionalViewAsType(source,
        R.id.retry_btn, "field 'retryBtn'", Button.class);
    target.backgroundLayout = Utils.findOptionalViewAsType(source,
        R.id.background_layout, "field 'backgroundLayout'", ConstraintLayout.class);
    target.replyLayout = Utils.findOptionalViewAsType(source,
        R.id.reply_layout, "field 'replyLayout'", ConstraintLayout.class);
    target.replyMessageSender = Utils.findOptionalViewAsType(source,
        R.id.reply_sender_name_tv, "field 'replyMessageSender'", TextView.class);
    target.replyMessageImage = Utils.findOptionalViewAsType(source,
        R.id.reply_imageview, "field 'replyMessageImage'", ImageView.class);
    target.replyMessageBody = Utils.findOptionalViewAsType(source,
        R.id.reply_message_tv, "field 'replyMessageBody'", TextView.class);
  }

  /**
   * Drops every view reference from the holder, so the views can be freed along with the row. Each
   * field is set back to null, one by one.
   */
  @Override
  public void unbind() {
    ChatMessageViewHolder target = this.target;
    // Calling unbind twice reaches this line the second time, because the first call set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. That way a second call fails at the
    // check above, even if nulling a field were interrupted.
    this.target = null;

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
    target.backgroundLayout = null;
    target.replyLayout = null;
    target.replyMessageSender = null;
    target.replyMessageImage = null;
    target.replyMessageBody = null;
  }
}
