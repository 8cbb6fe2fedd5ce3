/*
 * Connects ProfileVideoRecordDialog to its layout. The constructor finds the camera, the seek bar
 * and both buttons in the dialog's view tree, stores them in the dialog's fields, and attaches
 * debounced click listeners that call sendBtnClicked and closeBtnClicked. unbind undoes this by
 * clearing those fields and listeners, and it may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CircularSeekBar;
import com.otaliastudios.cameraview.CameraView;

public class ProfileVideoRecordDialog_ViewBinding implements Unbinder {
  private ProfileVideoRecordDialog target;

  /**
   * Kept so unbind can detach the send button's click listener.
   */
  private View view2131365164;

  private View view2131362485;

  /**
   * Uses the dialog window's decor view, so the dialog's content must already be set before
   * binding.
   */
  public ProfileVideoRecordDialog_ViewBinding(ProfileVideoRecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileVideoRecordDialog_ViewBinding(final ProfileVideoRecordDialog target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.videoDurationSeekbar = Utils.findRequiredViewAsType(source, R.id.video_duration_seekbar, "field 'videoDurationSeekbar'", CircularSeekBar.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'sendBtnClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageButton.class);
    view2131365164 = view;
    // The debouncing listener drops rapid repeat clicks, so the dialog's handler runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'closeBtnClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    view2131362485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileVideoRecordDialog target = this.target;
    // A second unbind finds target already null and throws, which prevents clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.videoDurationSeekbar = null;
    target.sendBtn = null;
    target.closeBtn = null;

    // Detaching the listeners stops the buttons from calling into a dialog that has been unbound.
    view2131365164.setOnClickListener(null);
    view2131365164 = null;
    view2131362485.setOnClickListener(null);
    view2131362485 = null;
  }
}
