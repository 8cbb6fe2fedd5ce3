/*
 * Looks up the two image views of a StoryAddNewViewHolder by ID, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class StoryAddNewViewHolder_ViewBinding implements Unbinder {
  private StoryAddNewViewHolder target;

  @UiThread
  public StoryAddNewViewHolder_ViewBinding(StoryAddNewViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either ID fails here with the quoted field
    // name in the message.
    target.momentImage = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'momentImage'", ImageView.class);
    target.imgMyposts = Utils.findRequiredViewAsType(source, R.id.img_mypost, "field 'imgMyposts'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAddNewViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentImage = null;
    target.imgMyposts = null;
  }
}
