/*
 * Connects EndedJobListFragment's four view fields to the views of its inflated layout by id and
 * type, and clears them on unbind. findRequiredViewAsType fails with the quoted field name when a
 * view is missing or of another type, so the layout must hold all four ids.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class EndedJobListFragment_ViewBinding implements Unbinder {
  private EndedJobListFragment target;

  public EndedJobListFragment_ViewBinding(EndedJobListFragment target, View source) {
    this.target = target;

    target.chatsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'chatsRecyclerview'", RecyclerView.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.activejoblist = Utils.findRequiredViewAsType(source, R.id.activejoblist, "field 'activejoblist'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EndedJobListFragment target = this.target;
    // The target reference is dropped first, so unbind works only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecyclerview = null;
    target.empty_msg = null;
    target.activejoblist = null;
    target.swipeRefreshLayout = null;
  }
}
