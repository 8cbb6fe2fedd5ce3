/*
 * Links VideoDiallerActivtity's fields to views in its layout and connects the accept and decline
 * buttons to connectCallClicked and disConnectCallClicked. The one-argument constructor searches
 * the window's decor view, and the two-argument one does each lookup, failing if a view is missing
 * or of the wrong type. unbind clears those fields and click listeners and may run only once.
 */
package com.alranix.citizenchat.helpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDiallerActivtity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VideoDiallerActivtity target;

  /**
   * The accept button's view is kept so unbind can remove its click listener.
   */
  private View view7f0a01cf;

  /**
   * The decline button's view, kept for the same reason.
   */
  private View view7f0a01d0;

  public VideoDiallerActivtity_ViewBinding(VideoDiallerActivtity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDiallerActivtity_ViewBinding(final VideoDiallerActivtity target, View source) {
    this.target = target;

    View view;
    target.contact_name_call = Utils.findRequiredViewAsType(source, R.id.contact_name_call, "field 'contact_name_call'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_call_connect, "field 'button_call_connect' and method 'connectCallClicked'");
    target.button_call_connect = Utils.castView(view, R.id.button_call_connect, "field 'button_call_connect'", ImageButton.class);
    view7f0a01cf = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // one quick double tap starts accepting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_disconnect, "field 'button_call_disconnect' and method 'disConnectCallClicked'");
    target.button_call_disconnect = Utils.castView(view, R.id.button_call_disconnect, "field 'button_call_disconnect'", ImageButton.class);
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disConnectCallClicked();
      }
    });
    target.videoPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'videoPreview'", FrameLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    target.video_dial_layout = Utils.findRequiredViewAsType(source, R.id.video_dial_layout, "field 'video_dial_layout'", ConstraintLayout.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.ad_imgview, "field 'adImageView'", ImageView.class);
    target.incomingText = Utils.findRequiredViewAsType(source, R.id.tv_incoming, "field 'incomingText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDiallerActivtity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_name_call = null;
    target.button_call_connect = null;
    target.button_call_disconnect = null;
    target.videoPreview = null;
    target.profilePic = null;
    target.video_dial_layout = null;
    target.adImageView = null;
    target.incomingText = null;

    // Removing the listeners stops the buttons from holding a reference to the activity.
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
  }
}
