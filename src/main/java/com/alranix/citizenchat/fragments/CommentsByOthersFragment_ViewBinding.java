/*
 * Binds CommentsByOthersFragment's spinner, recycler, empty-result text, root layout and footer
 * progress bar from its inflated view, and clears them in unbind. Every lookup is required, so
 * each id must exist in the layout or binding throws with the field's name. unbind may run only
 * once; a second call throws.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class CommentsByOthersFragment_ViewBinding implements Unbinder {
  private CommentsByOthersFragment target;

  @UiThread
  public CommentsByOthersFragment_ViewBinding(CommentsByOthersFragment target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.commentsRecyclerview = Utils.findRequiredViewAsType(source, R.id.nearme_recyclerview, "field 'commentsRecyclerview'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsByOthersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinKitView = null;
    target.commentsRecyclerview = null;
    target.noResultTv = null;
    target.constraintlayout = null;
    target.progressBar = null;
  }
}
