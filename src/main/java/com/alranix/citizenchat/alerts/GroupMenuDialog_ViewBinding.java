/*
 * Connects GroupMenuDialog to its layout. The constructor finds six views by id under the given
 * root, stores them in the dialog's fields, and gives the three option rows click listeners that
 * call the dialog's handlers. It keeps those three rows in its own fields so unbind can detach
 * their listeners as well as null the dialog's view fields.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMenuDialog_ViewBinding implements Unbinder {
  private GroupMenuDialog target;

  private View view6a5;

  private View view662;

  private View view68f;

  public GroupMenuDialog_ViewBinding(GroupMenuDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMenuDialog_ViewBinding(final GroupMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a missing
    // view fails at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.leave_group_constraint, "field 'leaveGroupConstraint' and method 'leaveGrouClicked'");
    target.leaveGroupConstraint = Utils.castView(view, R.id.leave_group_constraint, "field 'leaveGroupConstraint'", ConstraintLayout.class);
    view6a5 = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaveGrouClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_constraint, "field 'deleteGroupConstraint' and method 'deleteGroupClicked'");
    target.deleteGroupConstraint = Utils.castView(view, R.id.delete_constraint, "field 'deleteGroupConstraint'", ConstraintLayout.class);
    view662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.move_chat_constraint, "field 'moveChat_constraint' and method 'moveChatClicked'");
    target.moveChat_constraint = Utils.castView(view, R.id.move_chat_constraint, "field 'moveChat_constraint'", ConstraintLayout.class);
    view68f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveChatClicked();
      }
    });
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.circular_profile_img, "field 'profileImg'", CircleImageView.class);
    target.moveChat = Utils.findRequiredViewAsType(source, R.id.move_chat_tv, "field 'moveChat'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMenuDialog target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveGroupConstraint = null;
    target.deleteGroupConstraint = null;
    target.moveChat_constraint = null;
    target.txt_name = null;
    target.profileImg = null;
    target.moveChat = null;

    // Removing the listeners stops the row views from keeping the dialog reachable through their
    // click callbacks.
    view6a5.setOnClickListener(null);
    view6a5 = null;
    view662.setOnClickListener(null);
    view662 = null;
    view68f.setOnClickListener(null);
    view68f = null;
  }
}
