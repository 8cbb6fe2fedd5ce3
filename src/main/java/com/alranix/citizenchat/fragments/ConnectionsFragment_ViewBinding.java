/*
 * Assigns the fragment's RecyclerView, refresh layout, empty-message text and ConstraintLayout
 * from the inflated layout, matching each by id and type. A missing or mismatched view makes the
 * constructor fail. unbind nulls the four fields, and a second call throws because target is
 * already cleared.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ConnectionsFragment_ViewBinding implements Unbinder {
  private ConnectionsFragment target;

  @UiThread
  public ConnectionsFragment_ViewBinding(ConnectionsFragment target, View source) {
    this.target = target;

    target.ConnectionsRecyclerview = Utils.findRequiredViewAsType(source, R.id.connections_recyclerview, "field 'ConnectionsRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionsFragment target = this.target;
    // Clearing target first means any later unbind hits this check instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ConnectionsRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
    target.constraintlayout = null;
  }
}
