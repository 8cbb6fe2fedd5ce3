/*
 * Connects the views of a ChatMessageGifViewHolder to its fields and later clears them. The
 * constructor looks up each id under the source view as an optional view of the expected type, so
 * an id missing from the layout leaves that field null; this is why ChatMessageGifViewHolder
 * checks several of these fields for null before using them. unbind may run only once and nulls
 * every field that the constructor set.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ChatMessageGifViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is detected.
   */
  private ChatMessageGifViewHolder target;

  public ChatMessageGifViewHolder_ViewBinding(ChatMessageGifViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'name'", TextView.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.media_image, "field 'imageView'", ImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", Button.class);
    // downloadLoader appears only in this binding, not in the gallery video one, and
    // ChatMessageGifViewHolder checks it for null before hiding it.
    target.downloadLoader = Utils.findOptionalViewAsType(source, R.id.download_loader, "field 'downloadLoader'", ProgressBar.class);
    target.percentageUploaded = Utils.findOptionalViewAsType(source, R.id.percentage_tv, "field 'percentageUploaded'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", ProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ChatMessageGifViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.timeTv = null;
    target.statusTv = null;
    target.imageView = null;
    target.downloadBtn = null;
    target.downloadLoader = null;
    target.percentageUploaded = null;
    target.percentageLayout = null;
    target.retryBtn = null;
  }
}
