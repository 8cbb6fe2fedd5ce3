/*
 * Links SelectedHobbyAdapter.MyViewHolder's hobby-name text and remove button to their layout
 * views, both as required lookups that throw when missing or of the wrong type. unbind clears both
 * fields and throws if called again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SelectedHobbyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectedHobbyAdapter.MyViewHolder target;

  public SelectedHobbyAdapter$MyViewHolder_ViewBinding(SelectedHobbyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.hobbyName = Utils.findRequiredViewAsType(source, R.id.hobby_name, "field 'hobbyName'", TextView.class);
    // The selected_btn id must be an ImageButton in this layout.
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SelectedHobbyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard.
    this.target = null;

    target.hobbyName = null;
    target.selectedButton = null;
  }
}
