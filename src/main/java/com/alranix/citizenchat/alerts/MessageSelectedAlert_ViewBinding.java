/*
 * Binds the message popup's three rows to its click methods. The constructor finds copy_layout,
 * translate_layout and delete_layout, and attaches a debounced listener to each that calls the
 * matching dialog method. unbind detaches the listeners and drops the references. Since only
 * methods are bound, no fields of the dialog are assigned, and the private view fields exist only
 * so unbind can reach the listeners.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MessageSelectedAlert_ViewBinding implements Unbinder {
  private MessageSelectedAlert target;

  private View copyLayoutView;
  private View translateLayoutView;
  private View deleteLayoutView;

  @UiThread
  public MessageSelectedAlert_ViewBinding(MessageSelectedAlert target) {
    // Searches from the window's decor view, so the dialog's content view must already be set, as
    // its onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSelectedAlert_ViewBinding(final MessageSelectedAlert target, View source) {
    this.target = target;

    View view;
    // Throws if the row is missing from the layout; the description string names the handler
    // method in that error.
    view = Utils.findRequiredView(source, R.id.copy_layout, "method 'copyIconClicked'");
    copyLayoutView = view;
    // The debouncing listener drops a second tap until the main thread has handled the first, so a
    // double tap does not send two copy, translate or delete calls to the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_layout, "method 'translateLayoutClicked'");
    translateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translateLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_layout, "method 'deleteIconClicked'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIconClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSelectedAlert target = this.target;
    // Guards against unbinding twice, since the view fields below are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    copyLayoutView.setOnClickListener(null);
    copyLayoutView = null;
    translateLayoutView.setOnClickListener(null);
    translateLayoutView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
