/*
 * Connects the dialog's four @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each ID in the source view and casts it, and unbind sets the
 * fields back to null.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class ProjectMomentsLikeListsDialog_ViewBinding implements Unbinder {
  private ProjectMomentsLikeListsDialog target;

  @UiThread
  public ProjectMomentsLikeListsDialog_ViewBinding(ProjectMomentsLikeListsDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or of another type; the quoted field name
    // goes into that error message.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.likelistlayout = Utils.findRequiredViewAsType(source, R.id.likelist_mainlayout, "field 'likelistlayout'", ConstraintLayout.class);
    target.likelistrecyclerview = Utils.findRequiredViewAsType(source, R.id.likelist_recyclerview, "field 'likelistrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMomentsLikeListsDialog target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.noResultTv = null;
    target.likelistlayout = null;
    target.likelistrecyclerview = null;
  }
}
