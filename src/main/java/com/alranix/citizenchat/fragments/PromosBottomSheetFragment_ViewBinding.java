/*
 * Binds PromosBottomSheetFragment's relativelayout field to its view under a given root, and
 * clears that field on unbind.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PromosBottomSheetFragment_ViewBinding implements Unbinder {
  private PromosBottomSheetFragment target;

  public PromosBottomSheetFragment_ViewBinding(PromosBottomSheetFragment target, View source) {
    this.target = target;

    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromosBottomSheetFragment target = this.target;
    // Calling unbind a second time throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativelayout = null;
  }
}
