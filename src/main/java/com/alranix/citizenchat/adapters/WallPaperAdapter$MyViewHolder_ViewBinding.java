/*
 * Binds a wallpaper tile's theme image and selection tick to a WallPaperAdapter.MyViewHolder and
 * clears both in unbind, which can be called only once before it throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class WallPaperAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WallPaperAdapter.MyViewHolder target;

  @UiThread
  public WallPaperAdapter$MyViewHolder_ViewBinding(WallPaperAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is absent or the view is not an ImageView.
    target.themeImage = Utils.findRequiredViewAsType(source, R.id.theme_image, "field 'themeImage'", ImageView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaperAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled makes a second unbind hit the guard
    // above.
    this.target = null;

    target.themeImage = null;
    target.selectedIcon = null;
  }
}
