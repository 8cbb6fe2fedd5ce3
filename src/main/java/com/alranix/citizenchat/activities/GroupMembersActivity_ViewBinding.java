/*
 * Finds the group-members screen's spinner, its two member layouts and its RecyclerView in a view
 * tree and stores them in the activity's fields. It also attaches debounced click listeners that
 * call the activity's handler methods. unbind reverses all of this, and a second call to it throws
 * because target is already null.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  private View view1337;

  private View view1338;

  private View view1002;

  private View view1031;

  private View view1032;

  /**
   * Searches the window's decor view, so setContentView must have run first; each required lookup
   * throws if its id is not in that tree.
   */
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings are used only in the exception thrown when a view is missing or has
   * the wrong type.
   */
  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // add_member_layout is both a field and a click target, so it is found once, cast for the
    // field and kept in view1337 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.add_member_layout, "field 'addMemberLayout' and method 'addMemberLayoutClicked'");
    target.addMemberLayout = Utils.castView(view, R.id.add_member_layout, "field 'addMemberLayout'", ConstraintLayout.class);
    view1337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMemberLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_member_layout, "field 'removeMemberLayout' and method 'removeMemberLayoutClicked'");
    target.removeMemberLayout = Utils.castView(view, R.id.remove_member_layout, "field 'removeMemberLayout'", ConstraintLayout.class);
    view1338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMemberLayoutClicked();
      }
    });
    target.nearByRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'nearByRecyclerview'", RecyclerView.class);
    // The back arrow and the add and remove buttons are click targets only; the activity gets no
    // field for them, so these holders are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    view1002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addMemberBtnClicked'");
    view1031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMemberBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_btn, "method 'removeMemberBtnClicked'");
    view1032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMemberBtnClicked();
      }
    });
  }

  /**
   * this.target is read and nulled before any cleanup, so a repeated call fails at the check
   * instead of clearing views twice.
   */
  @Override
  public void unbind() {
    GroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.addMemberLayout = null;
    target.removeMemberLayout = null;
    target.nearByRecyclerview = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view1337.setOnClickListener(null);
    view1337 = null;
    view1338.setOnClickListener(null);
    view1338 = null;
    view1002.setOnClickListener(null);
    view1002 = null;
    view1031.setOnClickListener(null);
    view1031 = null;
    view1032.setOnClickListener(null);
    view1032 = null;
  }
}
