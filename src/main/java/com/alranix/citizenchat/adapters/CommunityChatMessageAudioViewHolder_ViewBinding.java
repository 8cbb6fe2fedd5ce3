/*
 * Connects the audio view holder's fields to the views inside an inflated row layout by resource
 * id, and clears them again on unbind. All lookups use ButterKnife's optional finder, which leaves
 * a field null when its id is absent from the layout. The one exception is the community avatar,
 * which must exist. This is why the holder null-checks views such as downloadBtn and
 * percentageLayout. unbind works only once per instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class CommunityChatMessageAudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private CommunityChatMessageAudioViewHolder target;

  public CommunityChatMessageAudioViewHolder_ViewBinding(
      CommunityChatMessageAudioViewHolder target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id gives a null field instead of an exception, and a
    // view of another class fails the cast.
    target.audioBgLayout = Utils.findOptionalViewAsType(source, R.id.contact_card_layout, "field 'audioBgLayout'", ConstraintLayout.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.nameTv = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.controlBtn = Utils.findOptionalViewAsType(source, R.id.media_control, "field 'controlBtn'", ImageView.class);
    target.downloadBtn = Utils.findOptionalViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageButton.class);
    target.audioLayout = Utils.findOptionalViewAsType(source, R.id.audio_layout, "field 'audioLayout'", ConstraintLayout.class);
    target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);
    target.microphoneBtn = Utils.findOptionalViewAsType(source, R.id.microphone_btn, "field 'microphoneBtn'", ImageView.class);
    target.currentDuration = Utils.findOptionalViewAsType(source, R.id.current_duration_tv, "field 'currentDuration'", TextView.class);
    target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.totalDuration = Utils.findOptionalViewAsType(source, R.id.total_duration, "field 'totalDuration'", TextView.class);
    target.durationDividerTv = Utils.findOptionalViewAsType(source, R.id.duration_divider, "field 'durationDividerTv'", TextView.class);
    target.percentageLayout = Utils.findOptionalViewAsType(source, R.id.percentage_layout, "field 'percentageLayout'", RingProgressBar.class);
    target.retryBtn = Utils.findOptionalViewAsType(source, R.id.retry_btn, "field 'retryBtn'", ImageView.class);
    // Required lookup: the binding fails at construction if the layout lacks iv_community_icon,
    // because the holder always loads an image into it.
    target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CommunityChatMessageAudioViewHolder target = this.target;
    // A second unbind call fails fast instead of nulling fields on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the holder after unbinding.
    this.target = null;

    // Every bound field is nulled so the holder no longer holds references to the row's views.
    target.audioBgLayout = null;
    target.timeTv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.seekBar = null;
    target.controlBtn = null;
    target.downloadBtn = null;
    target.audioLayout = null;
    target.receiverNameLayout = null;
    target.microphoneBtn = null;
    target.currentDuration = null;
    target.receiverName = null;
    target.totalDuration = null;
    target.durationDividerTv = null;
    target.percentageLayout = null;
    target.retryBtn = null;
    target.ivCommunityDp = null;
  }
}
