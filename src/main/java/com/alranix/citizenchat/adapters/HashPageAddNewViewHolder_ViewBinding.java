/*
 * Fills and clears the single momentImage field of an add-new row holder: the constructor throws
 * if the row has no ImageView with that id, and a second unbind throws because target is already
 * null.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class HashPageAddNewViewHolder_ViewBinding implements Unbinder {
  private HashPageAddNewViewHolder target;

  public HashPageAddNewViewHolder_ViewBinding(HashPageAddNewViewHolder target, View source) {
    this.target = target;

    target.momentImage = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'momentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HashPageAddNewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentImage = null;
  }
}
