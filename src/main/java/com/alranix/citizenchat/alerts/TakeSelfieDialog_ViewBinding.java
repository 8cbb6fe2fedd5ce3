/*
 * Attaches the three clickable views of a TakeSelfieDialog to its handler methods and later
 * removes them. It assigns no fields on the dialog; it only keeps each clicked view so unbind can
 * clear that view's listener. The one-argument constructor searches from the dialog window's decor
 * view.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TakeSelfieDialog_ViewBinding implements Unbinder {
  private TakeSelfieDialog target;

  /**
   * These three views are kept only for unbind, since the dialog itself holds no reference to
   * them.
   */
  private View imgvCloseView;

  private View takeSelfieView;

  private View fromGalleryView;

  @UiThread
  public TakeSelfieDialog_ViewBinding(TakeSelfieDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeSelfieDialog_ViewBinding(final TakeSelfieDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from take_selfie_dialog, so all three ids
    // must exist there.
    view = Utils.findRequiredView(source, R.id.imgv_close, "method 'onCloseClicked'");
    imgvCloseView = view;
    // The debouncing listener drops a second tap within the same frame, so a handler does not
    // dismiss twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_selfie, "method 'onTakeSelfieClicked'");
    takeSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakeSelfieClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.from_gallery, "method 'onFromGallaryClicked'");
    fromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromGallaryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No dialog fields need clearing, so target is nulled directly; a second call still throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgvCloseView.setOnClickListener(null);
    imgvCloseView = null;
    takeSelfieView.setOnClickListener(null);
    takeSelfieView = null;
    fromGalleryView.setOnClickListener(null);
    fromGalleryView = null;
  }
}
