/*
 * Connects each of the outgoing call activity's view fields to its view in the layout by id and
 * expected type, and sets them all back to null on unbind.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OutgoingVideoCallActivity_ViewBinding implements Unbinder {
  private OutgoingVideoCallActivity target;

  @UiThread
  public OutgoingVideoCallActivity_ViewBinding(OutgoingVideoCallActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutgoingVideoCallActivity_ViewBinding(OutgoingVideoCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted field text
    // is used in that error message.
    target.friendNameTV = Utils.findRequiredViewAsType(source, R.id.contact_name_call, "field 'friendNameTV'", TextView.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.button_call_disconnect, "field 'disconnectButton'", ImageButton.class);
    target.toggleMuteButton = Utils.findRequiredViewAsType(source, R.id.button_call_toggle_mic, "field 'toggleMuteButton'", ImageButton.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
    target.profilePicUI = Utils.findRequiredViewAsType(source, R.id.circleImageView2, "field 'profilePicUI'", CircleImageView.class);
    target.speakeron = Utils.findRequiredViewAsType(source, R.id.button_speaker, "field 'speakeron'", ImageButton.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.ad_imgview, "field 'adImageView'", ImageView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", Chronometer.class);
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'videoPreview'", FrameLayout.class);
    target.video_dial_layout = Utils.findRequiredViewAsType(source, R.id.video_dial_layout, "field 'video_dial_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutgoingVideoCallActivity target = this.target;
    // Unbinding works only once. target is set to null first, so a second call throws here.
    // Clearing the fields lets the views be collected.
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
    target.videoPreview = null;
    target.video_dial_layout = null;
  }
}
