/*
 * Generated ButterKnife binding: the constructor looks up each bound view under a root view and
 * assigns it to the matching OutgoingConferenceActivity field, and unbind clears those fields
 * again. ButterKnife.bind(this) in the activity creates it with the window's decor view, so
 * binding has to follow setContentView.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OutgoingConferenceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OutgoingConferenceActivity target;

  public OutgoingConferenceActivity_ViewBinding(OutgoingConferenceActivity target) {
    // Uses the window's decor view as root, so every bound ID must exist in the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public OutgoingConferenceActivity_ViewBinding(OutgoingConferenceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view has
    // another type; the quoted field name is used in that message.
    target.friendNameTV = Utils.findRequiredViewAsType(source, R.id.contact_name_call, "field 'friendNameTV'", TextView.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.button_call_disconnect, "field 'disconnectButton'", ImageButton.class);
    target.toggleMuteButton = Utils.findRequiredViewAsType(source, R.id.button_call_toggle_mic, "field 'toggleMuteButton'", ImageButton.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.speakeron = Utils.findRequiredViewAsType(source, R.id.button_speaker, "field 'speakeron'", ImageButton.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", Chronometer.class);
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'videoPreview'", FrameLayout.class);
    target.video_dial_layout = Utils.findRequiredViewAsType(source, R.id.video_dial_layout, "field 'video_dial_layout'", ConstraintLayout.class);
    target.usersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'usersRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutgoingConferenceActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.friendNameTV = null;
    target.disconnectButton = null;
    target.toggleMuteButton = null;
    target.callStatus = null;
    target.speakeron = null;
    target.currentTime = null;
    target.videoPreview = null;
    target.video_dial_layout = null;
    target.usersRecyclerview = null;
  }
}
