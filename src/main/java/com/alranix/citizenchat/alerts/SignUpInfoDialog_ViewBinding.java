/*
 * Binds SignUpInfoDialog's close icon to its iv_close field and to a debounced listener that calls
 * onCloseClicked. unbind clears both, and only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SignUpInfoDialog_ViewBinding implements Unbinder {
  private SignUpInfoDialog target;

  /**
   * The same close view as iv_close, kept separately because the dialog's field is nulled before
   * the listener is removed.
   */
  private View view2131363898;

  public SignUpInfoDialog_ViewBinding(SignUpInfoDialog target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpInfoDialog_ViewBinding(final SignUpInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onCloseClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131363898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpInfoDialog target = this.target;
    // Prevents a second unbind, whose stored view reference would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;

    view2131363898.setOnClickListener(null);
    view2131363898 = null;
  }
}
