/*
 * Wires the single name TextView of a tagged-user holder by id, throwing if the view is missing or
 * is not a TextView. unbind clears it again and may run only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TaggedUsersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaggedUsersAdapter.MyViewHolder target;

  public TaggedUsersAdapter$MyViewHolder_ViewBinding(TaggedUsersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    TaggedUsersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
  }
}
