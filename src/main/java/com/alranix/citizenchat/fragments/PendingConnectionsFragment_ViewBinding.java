/*
 * Wires the views of a pending-connections screen into PendingConnectionsFragment with ButterKnife
 * and releases them again. The constructor finds six views by resource id inside the given root
 * view and assigns them straight to the fragment's fields. unbind nulls those same fields, and it
 * may run once per binding object; after that the instance cannot be reused.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PendingConnectionsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private PendingConnectionsFragment target;

  public PendingConnectionsFragment_ViewBinding(PendingConnectionsFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if source lacks the id or the view has
    // another type, so the layout must contain all six ids.
    target.challengeListRecyclerview = Utils.findRequiredViewAsType(source, R.id.posts_recycler_view, "field 'challengeListRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.loaderlayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderlayout'", ConstraintLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
  }

  @Override
  public void unbind() {
    PendingConnectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound.
    target.challengeListRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
    target.loaderlayout = null;
    target.constraintlayout = null;
    target.loaderGroup = null;
  }
}
