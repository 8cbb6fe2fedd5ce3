/*
 * Binds DistanceAdapter.MyViewHolder to its row. The constructor stores the distance text view,
 * found under id tv_certificate, and the selection image button; each must exist with that type.
 * unbind() nulls both fields once and throws if it is called again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DistanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DistanceAdapter.MyViewHolder target;

  public DistanceAdapter$MyViewHolder_ViewBinding(DistanceAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.distancetextview = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'distancetextview'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DistanceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distancetextview = null;
    target.selectedButton = null;
  }
}
