/*
 * Attaches WelcomeDialog's close views and clicks. The constructor finds each id in the source
 * view, fills the dialog's two fields, and gives both views a debouncing listener that calls
 * onCloseClicked. The views are also kept in this class, so unbind can still detach their
 * listeners after it nulls the dialog's fields.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of WelcomeDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View view_iv_close;

  private View view_txt_close;

  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set;
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    View view;
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", android.widget.ImageView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onCloseClicked'");
    view_txt_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a second call meets the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.iv_close = null;
    target.txt_close = null;

    if (view_iv_close != null) {
      view_iv_close.setOnClickListener(null);
    }

    if (view_txt_close != null) {
      view_txt_close.setOnClickListener(null);
    }
    view_iv_close = null;
    view_txt_close = null;
  }
}
