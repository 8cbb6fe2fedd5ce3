/*
 * Butter Knife view binding for the notification-tone row holder. The constructor looks up the
 * name text and the selection button by id and stores them in the holder, throwing if either view
 * is missing or has another type. unbind clears both fields and may run only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CommunityNotificationToneAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommunityNotificationToneAdapter.MyViewHolder target;

  public CommunityNotificationToneAdapter$MyViewHolder_ViewBinding(
      CommunityNotificationToneAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.occupationName = Utils.findRequiredViewAsType(source, R.id.occupation_name, "field 'occupationName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNotificationToneAdapter.MyViewHolder target = this.target;
    // Target is nulled before the fields, so a second unbind finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupationName = null;
    target.selectedButton = null;
  }
}
