/*
 * Fills the four view fields of a JobsFragment from its inflated root view and sets them back to
 * null in unbind. Each lookup is required, so a layout lacking any of the ids, or holding a view
 * of a different type there, fails during construction.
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

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  public JobsFragment_ViewBinding(JobsFragment target, View source) {
    this.target = target;

    target.JobsRecyclerview = Utils.findRequiredViewAsType(source, R.id.jobs_notifications_recyclerview, "field 'JobsRecyclerview'", RecyclerView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.JobsRecyclerview = null;
    target.constraintlayout = null;
    target.swipeRefreshLayout = null;
    target.empty_msg = null;
  }
}
