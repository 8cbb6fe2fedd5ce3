/*
 * Binds CommentsByYouFragment's five view fields to views in its inflated layout and clears them
 * again. The constructor looks up each field by resource id with ButterKnife's
 * findRequiredViewAsType, which throws with the quoted field name if a view is missing or has the
 * wrong type. unbind nulls the same five fields.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CommentsByYouFragment_ViewBinding implements Unbinder {
  private CommentsByYouFragment target;

  @UiThread
  public CommentsByYouFragment_ViewBinding(CommentsByYouFragment target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.commentsRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'commentsRecyclerview'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommentsByYouFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.spinKitView = null;
    target.commentsRecyclerview = null;
    target.noResultTv = null;
    target.constraintlayout = null;
    target.progressBar = null;
  }
}
