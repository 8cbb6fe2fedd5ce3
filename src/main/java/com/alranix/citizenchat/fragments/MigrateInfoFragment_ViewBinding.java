/*
 * Connects the close_btn view to MigrateInfoFragment.onCloseButtonClicked through a debouncing
 * click listener, and removes that listener on unbind. The fragment has no bound fields here; only
 * the listener is managed.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MigrateInfoFragment_ViewBinding implements Unbinder {
  private MigrateInfoFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View view7f0a02b5;

  public MigrateInfoFragment_ViewBinding(final MigrateInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseButtonClicked'");
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    target = null;

    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
