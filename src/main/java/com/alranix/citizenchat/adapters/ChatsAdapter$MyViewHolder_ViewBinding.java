/*
 * Binds the profile picture, name and relationship-status icon of a ChatsAdapter row, and nulls
 * them on unbind. All three lookups are required, so a layout missing any of these ids fails when
 * the holder is built.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatsAdapter.MyViewHolder target;

  public ChatsAdapter$MyViewHolder_ViewBinding(ChatsAdapter.MyViewHolder target, View source) {
    this.target = target;
    // Each required lookup throws if its id is absent or the view cannot be cast to the requested
    // type. The field name in quotes appears only in that error message.
    target.bc_profilePic = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'bc_profilePic'", CircleImageView.class);
    target.bc_userName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'bc_userName'", TextView.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulled the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bc_profilePic = null;
    target.bc_userName = null;
    target.relationstatusicon = null;
  }
}
