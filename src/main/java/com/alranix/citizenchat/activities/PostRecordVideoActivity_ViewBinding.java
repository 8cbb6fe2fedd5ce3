/*
 * Binds PostRecordVideoActivity's views and clicks in the ButterKnife pattern. The constructor
 * finds each required view by id in the source hierarchy, casts it into the activity's field, and
 * attaches debouncing click listeners that forward to the activity's handler methods. Each clicked
 * view is also kept in a field of its own so unbind can detach its listener. unbind clears the
 * fields and listeners once, and a second call throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alranix.citizenchat.R;
import com.otaliastudios.cameraview.CameraView;

public class PostRecordVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PostRecordVideoActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f0a0dc6;

  private View view7f0a0edb;

  private View view7f0a0600;

  private View view7f0a0db5;

  private View view7f0a0d1a;

  private View view7f0a01f1;

  public PostRecordVideoActivity_ViewBinding(PostRecordVideoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PostRecordVideoActivity_ViewBinding(final PostRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw instead of leaving the
    // field null.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.iconsGroup = Utils.findRequiredViewAsType(source, R.id.icons_group, "field 'iconsGroup'", Group.class);
    // The stop button serves as both a field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.stop_record, "field 'stopRecordBtn' and method 'stopRecording'");
    target.stopRecordBtn = Utils.castView(view, R.id.stop_record, "field 'stopRecordBtn'", ImageView.class);
    view7f0a0dc6 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap calls the
    // handler once.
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
    // The remaining ids get click handlers only, with no field on the activity.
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
  public void unbind() {
    PostRecordVideoActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views.
    target.cameraView = null;
    target.iconsGroup = null;
    target.stopRecordBtn = null;
    target.watermark = null;
    target.afterRecordGroup = null;
    target.currentTime = null;
    target.timerLayout = null;
    target.playerView = null;

    // Listeners capture target, so each is detached before its view reference is dropped.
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
