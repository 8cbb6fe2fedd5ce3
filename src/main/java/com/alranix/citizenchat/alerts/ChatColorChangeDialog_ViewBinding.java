/*
 * Binds two SeekBars and a preview TextView of ChatColorChangeDialog, and sends close clicks to
 * closeBtnClicked through a debounced listener. unbind nulls these again and can run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of ChatColorChangeDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class ChatColorChangeDialog_ViewBinding implements Unbinder {
  private ChatColorChangeDialog target;

  private View view_img_close;

  public ChatColorChangeDialog_ViewBinding(ChatColorChangeDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChatColorChangeDialog_ViewBinding(final ChatColorChangeDialog target, View source) {
    this.target = target;

    View view;
    target.redSeekBar = Utils.findRequiredViewAsType(source, R.id.red_seekbar, "field 'redSeekBar'", android.widget.SeekBar.class);
    target.blueSeekBar = Utils.findRequiredViewAsType(source, R.id.blue_seekbar, "field 'blueSeekBar'", android.widget.SeekBar.class);
    target.colorPreviewTv = Utils.findRequiredViewAsType(source, R.id.color_preview_tv, "field 'colorPreviewTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeBtnClicked'");
    view_img_close = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
    // double tap calls closeBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatColorChangeDialog target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redSeekBar = null;
    target.blueSeekBar = null;
    target.colorPreviewTv = null;

    // The listener is detached so the view no longer holds the dialog through the anonymous class.
    if (view_img_close != null) {
      view_img_close.setOnClickListener(null);
    }
    view_img_close = null;
  }
}
