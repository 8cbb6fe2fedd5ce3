/*
 * Binds MomentsLikeListsDialog's four views by id: the loading spinner, the no-results text, the
 * main layout and the list. unbind clears them again. Each lookup throws at bind time if the id is
 * missing or the view has another type, and a second unbind throws IllegalStateException.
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

public class MomentsLikeListsDialog_ViewBinding implements Unbinder {
  private MomentsLikeListsDialog target;

  @UiThread
  public MomentsLikeListsDialog_ViewBinding(MomentsLikeListsDialog target, View source) {
    this.target = target;

    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", TextView.class);
    target.likelistlayout = Utils.findRequiredViewAsType(source, R.id.likelist_mainlayout, "field 'likelistlayout'", ConstraintLayout.class);
    target.likelistrecyclerview = Utils.findRequiredViewAsType(source, R.id.likelist_recyclerview, "field 'likelistrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsLikeListsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    target.spinKitView = null;
    target.noResultTv = null;
    target.likelistlayout = null;
    target.likelistrecyclerview = null;
  }
}
