package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Binds the list frame, grid toggle and the video and selfie tabs of HomeFragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewSelfie;

  private View viewVideo;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.swapToGrid = Utils.findRequiredViewAsType(source, R.id.swap_to_grid, "field 'swapToGrid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selfie_btn, "field 'selfieTv' and method 'selfieClicked'");
    target.selfieTv = Utils.castView(view, R.id.selfie_btn, "field 'selfieTv'", TextView.class);
    viewSelfie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfieClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'tvVideo' and method 'videoClicked'");
    target.tvVideo = Utils.castView(view, R.id.video_btn, "field 'tvVideo'", TextView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.swapToGrid = null;
    target.selfieTv = null;
    target.tvVideo = null;

    viewSelfie.setOnClickListener(null);
    viewSelfie = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
  }
}
