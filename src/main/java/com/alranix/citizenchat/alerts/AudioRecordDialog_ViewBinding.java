/*
 * Binds three views of an AudioRecordDialog's layout into its fields and routes clicks on the
 * close and send buttons to its handler methods. unbind undoes both. The one-argument constructor
 * binds against the dialog window's decor view, and unbind may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of AudioRecordDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class AudioRecordDialog_ViewBinding implements Unbinder {
  private AudioRecordDialog target;

  private View view_close_btn;

  private View view_send_btn;

  public AudioRecordDialog_ViewBinding(AudioRecordDialog target) {
    // The lookups below need the dialog's content view to be set first; Utils.findRequiredView
    // throws when an ID is missing from the source view.
    this(target, target.getWindow().getDecorView());
  }

  public AudioRecordDialog_ViewBinding(final AudioRecordDialog target, View source) {
    this.target = target;

    View view;
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", android.widget.ImageButton.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", android.widget.ImageButton.class);
    target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", android.widget.Chronometer.class);
    // close_btn is looked up again as a plain View so its click handler is attached apart from the
    // closeBtn field.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    view_close_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'sendBtnClicked'");
    view_send_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AudioRecordDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.sendBtn = null;
    target.counterTv = null;

    if (view_close_btn != null) {
      view_close_btn.setOnClickListener(null);
    }

    if (view_send_btn != null) {
      view_send_btn.setOnClickListener(null);
    }
    view_close_btn = null;
    view_send_btn = null;
  }
}
