/*
 * Connects the audio view holder's fields to views in a row layout and disconnects them again,
 * implementing ButterKnife's Unbinder. The constructor looks up each of the fourteen fields by
 * resource id and expected type. unbind clears them all and works once per binding: it nulls its
 * own target reference and throws on a second call.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ChatMessageAudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ChatMessageAudioViewHolder target;

  public ChatMessageAudioViewHolder_ViewBinding(ChatMessageAudioViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of failing when the id is absent from the
    // layout. It uses the quoted description in its error if the view found has the wrong type.
    target.audioBgLayout = Utils.findOptionalViewAsType(source, R.id.contact_card_layout, "field 'audioBgLayout'", ConstraintLayout.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.nameTv = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.controlBtn = Utils.findOptionalViewAsType(source, R.id.media_control, "field 'controlBtn'", ImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageButton.class);
    target.audioLayout = Utils.findOptionalViewAsType(source, R.id.audio_layout, "field 'audioLayout'", ConstraintLayout.class);
    target.microphoneBtn = Utils.findOptionalViewAsType(source, R.id.microphone_btn, "field 'microphoneBtn'", ImageView.class);
    target.currentDuration = Utils.findOptionalViewAsType(source, R.id.current_duration_tv, "field 'currentDuration'", TextView.class);
    target.totalDuration = Utils.findOptionalViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextView.class);
    target.durationDividerTv = Utils.findOptionalViewAsType(source, R.id.duration_divider, "field 'durationDividerTv'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatMessageAudioViewHolder target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.audioBgLayout = null;
    target.timeTv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.seekBar = null;
    target.controlBtn = null;
    target.downloadBtn = null;
    target.audioLayout = null;
    target.microphoneBtn = null;
    target.currentDuration = null;
    target.totalDuration = null;
    target.durationDividerTv = null;
    target.percentageLayout = null;
    target.retryBtn = null;
  }
}
