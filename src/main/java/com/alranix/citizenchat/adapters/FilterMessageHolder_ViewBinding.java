/*
 * Attaches and detaches the four views of FilterMessageHolder. The constructor looks each one up
 * by id in the row view and stores it in the holder's field, and unbind clears those fields again.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FilterMessageHolder_ViewBinding implements Unbinder {
  private FilterMessageHolder target;

  public FilterMessageHolder_ViewBinding(FilterMessageHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has another type; the quoted
    // field name goes into that error message.
    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'userName'", TextView.class);
    target.lastMessageTv = Utils.findRequiredViewAsType(source, R.id.last_message_tv, "field 'lastMessageTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind finds it null and throws the exception above.
    this.target = null;

    target.bc_profilePic = null;
    target.userName = null;
    target.lastMessageTv = null;
    target.timeTv = null;
  }
}
