/*
 * Connects the activity's view fields to views found by id under a root view, and sets them back
 * to null on unbind. The single-argument constructor uses the window's decor view as that root.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OutgoingAudioCallActivity_ViewBinding implements Unbinder {
  private OutgoingAudioCallActivity target;

  public OutgoingAudioCallActivity_ViewBinding(OutgoingAudioCallActivity target) {
    // The decor view contains the whole inflated content layout, so every id is searched for in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public OutgoingAudioCallActivity_ViewBinding(OutgoingAudioCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type; the quoted
    // field description goes into the error message.
    target.friendNameTV = Utils.findRequiredViewAsType(source, R.id.contact_name_call, "field 'friendNameTV'", TextView.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.button_call_disconnect, "field 'disconnectButton'", ImageButton.class);
    target.toggleMuteButton = Utils.findRequiredViewAsType(source, R.id.button_call_toggle_mic, "field 'toggleMuteButton'", ImageButton.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.profilePicUI = Utils.findRequiredViewAsType(source, R.id.circleImageView2, "field 'profilePicUI'", CircleImageView.class);
    target.speakeron = Utils.findRequiredViewAsType(source, R.id.button_speaker, "field 'speakeron'", ImageButton.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.ad_imgview, "field 'adImageView'", ImageView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", Chronometer.class);
  }

  /**
   * Works once: it clears target first, so a second call throws "Bindings already cleared." Every
   * bound field is set to null, so the views are not reachable through the activity afterwards.
   */
  @Override
  public void unbind() {
    OutgoingAudioCallActivity target = this.target;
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
