/*
 * Connects a hobbies row holder to its badge text view and releases that link on unbind.
 * Construction looks the view up and fills the holder's field, and unbind clears it.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class HobbiesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HobbiesAdapter.MyViewHolder target;

  public HobbiesAdapter$MyViewHolder_ViewBinding(HobbiesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.badge_name, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HobbiesAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
