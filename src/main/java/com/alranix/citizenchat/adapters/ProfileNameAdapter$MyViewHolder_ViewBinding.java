/*
 * Connects a ProfileNameAdapter row holder to its layout: the constructor looks up the name text
 * and the selection button by id in the row view and stores them on the holder, and unbind clears
 * them again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ProfileNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileNameAdapter.MyViewHolder target;

  public ProfileNameAdapter$MyViewHolder_ViewBinding(ProfileNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another class, so the row layout must contain both profile_name and selected_btn.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ProfileNameAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.selectedButton = null;
  }
}
