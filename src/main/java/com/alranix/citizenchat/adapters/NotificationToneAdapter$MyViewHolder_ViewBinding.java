/*
 * Connects a NotificationToneAdapter.MyViewHolder to its row views. The constructor looks up the
 * name text and the check button by id and checks each type; unbind clears both fields and the
 * target.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class NotificationToneAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationToneAdapter.MyViewHolder target;

  @UiThread
  public NotificationToneAdapter$MyViewHolder_ViewBinding(NotificationToneAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or the view has a different type, naming the field.
    target.occupationName = Utils.findRequiredViewAsType(source, R.id.occupation_name, "field 'occupationName'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationToneAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupationName = null;
    target.selectedButton = null;
  }
}
