/*
 * Finds each annotated view of a PendingChatHolder by id in the row view and assigns it to the
 * holder, then clears those fields again on unbind. Every lookup is required, so a layout that
 * lacks one of these ids, or has a view of another type there, fails with an exception naming the
 * field. The holder's title and imageView fields are never touched. unbind nulls the stored target
 * before clearing the views, so a second call throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PendingChatHolder_ViewBinding implements Unbinder {
  private PendingChatHolder target;

  public PendingChatHolder_ViewBinding(PendingChatHolder target, View source) {
    this.target = target;

    // Each id is searched for on its own under source, so the order of these lookups does not
    // matter.
    target.profile_pic = Utils.findRequiredViewAsType(source, R.id.imageAvtar, "field 'profile_pic'", ImageView.class);
    target.unselecticon = Utils.findRequiredViewAsType(source, R.id.wrongmark, "field 'unselecticon'", ImageView.class);
    target.selecticon = Utils.findRequiredViewAsType(source, R.id.rightmark, "field 'selecticon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.user_occupationname = Utils.findRequiredViewAsType(source, R.id.user_occupationname, "field 'user_occupationname'", TextView.class);
    target.connection_count = Utils.findRequiredViewAsType(source, R.id.connection_count, "field 'connection_count'", TextView.class);
    target.personaldetailsconstraint = Utils.findRequiredViewAsType(source, R.id.personaldetailsconstraint, "field 'personaldetailsconstraint'", ConstraintLayout.class);
    target.relationstatusicon = Utils.findRequiredViewAsType(source, R.id.relationstatus_img, "field 'relationstatusicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the field can be cleared before the views are released.
    PendingChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_pic = null;
    target.unselecticon = null;
    target.selecticon = null;
    target.name = null;
    target.user_occupationname = null;
    target.connection_count = null;
    target.personaldetailsconstraint = null;
    target.relationstatusicon = null;
  }
}
