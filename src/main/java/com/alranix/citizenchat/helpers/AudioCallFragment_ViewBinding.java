/*
 * Connects AudioCallFragment to its layout. The constructor looks up each bound view by id and
 * assigns it to the matching fragment field, and unbind sets those fields back to null.
 * AudioCallFragment triggers the binding through ButterKnife.bind in onCreateView, with the
 * inflated root as the source.
 */
package com.alranix.citizenchat.helpers;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioCallFragment_ViewBinding implements Unbinder {
  private AudioCallFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. The quoted
   * field name appears in that error message.
   */
  public AudioCallFragment_ViewBinding(AudioCallFragment target, View source) {
    this.target = target;

    target.friendNameTV = Utils.findRequiredViewAsType(source, R.id.contact_name_call, "field 'friendNameTV'", TextView.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.button_call_disconnect, "field 'disconnectButton'", ImageButton.class);
    target.toggleMuteButton = Utils.findRequiredViewAsType(source, R.id.button_call_toggle_mic, "field 'toggleMuteButton'", ImageButton.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.profilePicUI = Utils.findRequiredViewAsType(source, R.id.circleImageView2, "field 'profilePicUI'", CircleImageView.class);
    target.speakeron = Utils.findRequiredViewAsType(source, R.id.button_speaker, "field 'speakeron'", ImageButton.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.ad_imgview, "field 'adImageView'", ImageView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    AudioCallFragment target = this.target;
    // unbind works only once. A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendNameTV = null;
    target.disconnectButton = null;
    target.toggleMuteButton = null;
    target.callStatus = null;
    target.profilePicUI = null;
    target.speakeron = null;
    target.adImageView = null;
    target.currentTime = null;
  }
}
