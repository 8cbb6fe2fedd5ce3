/*
 * Attaches CommonGroupsListActivity's recycler view to its field and its back arrow to
 * backBtnClicked, and undoes both in unbind, which may run at most once after construction.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CommonGroupsListActivity_ViewBinding implements Unbinder {
  private CommonGroupsListActivity target;

  private View backArrowView;

  public CommonGroupsListActivity_ViewBinding(CommonGroupsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonGroupsListActivity_ViewBinding(final CommonGroupsListActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a RecyclerView; otherwise binding fails with
    // IllegalStateException before any listener is set.
    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.chats_recyclerview, "field 'chatsRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'backBtnClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonGroupsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecyclerview = null;

    // Detaching the listener releases the anonymous listener's captured reference to the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
