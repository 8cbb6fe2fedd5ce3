/*
 * Wires three taps on a DubsmashTest screen to its handlers: the constructor finds the
 * select_audio, select_video and process views, gives each a debouncing click listener that calls
 * onAudioClicked, onVideoClicked or onProcessClicked, and keeps each view so unbind can detach it.
 * No view is written into the target's fields.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DubsmashTest_ViewBinding implements Unbinder {
  private DubsmashTest target;

  private View selectAudioClickView;

  private View selectVideoClickView;

  private View processClickView;

  public DubsmashTest_ViewBinding(DubsmashTest target) {
    // Uses the window's decor view as the root, so the activity's layout must already be inflated
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DubsmashTest_ViewBinding(final DubsmashTest target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_audio, "method 'onAudioClicked'");
    selectAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_video, "method 'onVideoClicked'");
    selectVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.process, "method 'onProcessClicked'");
    processClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first call. The listeners are then
    // detached so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    selectAudioClickView.setOnClickListener(null);
    selectAudioClickView = null;
    selectVideoClickView.setOnClickListener(null);
    selectVideoClickView = null;
    processClickView.setOnClickListener(null);
    processClickView = null;
  }
}
