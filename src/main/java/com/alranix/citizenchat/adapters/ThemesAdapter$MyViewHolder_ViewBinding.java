/*
 * Wires the three image views of a theme holder by id, and unbind clears them; unbind may run only
 * once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ThemesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ThemesAdapter.MyViewHolder target;

  public ThemesAdapter$MyViewHolder_ViewBinding(ThemesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not an ImageView. Both theme item
    // layouts must therefore contain all three ids.
    target.themeImage = Utils.findRequiredViewAsType(source, R.id.theme_image, "field 'themeImage'", ImageView.class);
    target.themeImageLayer = Utils.findRequiredViewAsType(source, R.id.theme_image_layer, "field 'themeImageLayer'", ImageView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeImage = null;
    target.themeImageLayer = null;
    target.selectedIcon = null;
  }
}
