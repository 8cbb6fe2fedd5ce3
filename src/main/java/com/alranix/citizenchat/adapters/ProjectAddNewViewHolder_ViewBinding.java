/*
 * Looks up two image views under a row's root view and stores them in the holder, then clears them
 * on unbind. Both lookups are required, so a layout missing either id makes construction throw.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProjectAddNewViewHolder_ViewBinding implements Unbinder {
  private ProjectAddNewViewHolder target;

  public ProjectAddNewViewHolder_ViewBinding(ProjectAddNewViewHolder target, View source) {
    this.target = target;

    target.momentImage = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'momentImage'", ImageView.class);
    target.imgMyposts = Utils.findRequiredViewAsType(source, R.id.img_mypost, "field 'imgMyposts'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectAddNewViewHolder target = this.target;
    // A second call to unbind finds the stored holder already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentImage = null;
    target.imgMyposts = null;
  }
}
