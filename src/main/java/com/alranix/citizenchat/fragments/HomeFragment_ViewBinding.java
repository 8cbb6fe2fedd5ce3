/*
 * Binds HomeFragment's four view fields and two click handlers against the inflated root, and
 * undoes every binding in unbind. The required-view lookups fail at once if an ID is missing or
 * has the wrong type. The constructor keeps the two button views so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of HomeFragment to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the listener set on this view.
   */
  private View view_video_btn;

  private View view_selfie_btn;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", android.widget.FrameLayout.class);
    target.swapToGrid = Utils.findRequiredViewAsType(source, R.id.swap_to_grid, "field 'swapToGrid'", android.widget.ImageView.class);
    target.selfieTv = Utils.findRequiredViewAsType(source, R.id.selfie_btn, "field 'selfieTv'", android.widget.TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'tvVideo'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "method 'videoClicked'");
    view_video_btn = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a double tap runs videoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selfie_btn, "method 'selfieClicked'");
    view_selfie_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfieClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.swapToGrid = null;
    target.selfieTv = null;
    target.tvVideo = null;

    // Both views are always set by the constructor; the null checks only matter if unbind is
    // reached on a partly built binding.
    if (view_video_btn != null) {
      view_video_btn.setOnClickListener(null);
    }

    if (view_selfie_btn != null) {
      view_selfie_btn.setOnClickListener(null);
    }
    view_video_btn = null;
    view_selfie_btn = null;
  }
}
