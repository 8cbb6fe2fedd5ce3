/*
 * Connects the sheet's four @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in source and casts it to the field's type. unbind sets the
 * fields back to null and can run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ProjectMomentsViewListsDialog_ViewBinding implements Unbinder {
  private ProjectMomentsViewListsDialog target;

  public ProjectMomentsViewListsDialog_ViewBinding(ProjectMomentsViewListsDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if an id is missing from
    // source or has the wrong type.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.likelistlayout = Utils.findRequiredViewAsType(source, R.id.likelist_mainlayout, "field 'likelistlayout'", ConstraintLayout.class);
    target.likelistrecyclerview = Utils.findRequiredViewAsType(source, R.id.likelist_recyclerview, "field 'likelistrecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectMomentsViewListsDialog target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.noResultTv = null;
    target.likelistlayout = null;
    target.likelistrecyclerview = null;
  }
}
