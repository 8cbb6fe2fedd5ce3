/*
 * Connects a ProfileRecordVideoActivity to its layout. The constructor looks up each required view
 * under a root and stores it in the activity's fields. It also wires six clickable views to the
 * activity's stop, toggle, filter, start, select and cancel methods. Each clickable view is kept
 * in a field of this object so unbind can detach its listener later. Binding needs the views to
 * exist under the root already. unbind may run only once, and it clears the activity's view fields
 * and every listener set here.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.otaliastudios.cameraview.CameraView;

public class ProfileRecordVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProfileRecordVideoActivity target;

  /**
   * Holds the stop-record view so unbind can remove the listener set on it; the other view fields
   * below do the same for their own clickable views.
   */
  private View view7f0a0dc6;

  private View view7f0a0edb;

  private View view7f0a0600;

  private View view7f0a0db5;

  private View view7f0a0d1a;

  private View view7f0a01f1;

  @UiThread
  public ProfileRecordVideoActivity_ViewBinding(ProfileRecordVideoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileRecordVideoActivity_ViewBinding(final ProfileRecordVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view is not of the
    // given class, and the quoted text names the field in the message.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.iconsGroup = Utils.findRequiredViewAsType(source, R.id.icons_group, "field 'iconsGroup'", Group.class);
    // The stop-record view is both a field and a click target, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.stop_record, "field 'stopRecordBtn' and method 'stopRecording'");
    target.stopRecordBtn = Utils.castView(view, R.id.stop_record, "field 'stopRecordBtn'", ImageView.class);
    view7f0a0dc6 = view;
    // Debounced: a tap that arrives before the previous tap's re-enable step has run on the main
    // thread is dropped, so a quick double tap calls stopRecording once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecording();
      }
    });
    target.watermark = Utils.findRequiredViewAsType(source, R.id.water_mark, "field 'watermark'", ImageView.class);
    target.afterRecordGroup = Utils.findRequiredViewAsType(source, R.id.after_record_group, "field 'afterRecordGroup'", Group.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", Chronometer.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", ConstraintLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'playerView'", PlayerView.class);
    // The toggle, filter, start, select and cancel views are only click targets, so no activity
    // field is set; only the view itself is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toggle_icon, "method 'toggleVideo'");
    view7f0a0edb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_icon, "method 'changeCurrentFilter'");
    view7f0a0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCurrentFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_record, "method 'startRecording'");
    view7f0a0db5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_video, "method 'selectVideo'");
    view7f0a0d1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_video, "method 'cancleVideo'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileRecordVideoActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.iconsGroup = null;
    target.stopRecordBtn = null;
    target.watermark = null;
    target.afterRecordGroup = null;
    target.currentTime = null;
    target.timerLayout = null;
    target.playerView = null;

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // the activity from keeping it reachable.
    view7f0a0dc6.setOnClickListener(null);
    view7f0a0dc6 = null;
    view7f0a0edb.setOnClickListener(null);
    view7f0a0edb = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
    view7f0a0db5.setOnClickListener(null);
    view7f0a0db5 = null;
    view7f0a0d1a.setOnClickListener(null);
    view7f0a0d1a = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}
