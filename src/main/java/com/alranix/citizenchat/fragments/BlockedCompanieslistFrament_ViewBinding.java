/*
 * Fills the fragment's six view fields from the inflated root by id and clears them again on
 * unbind. Each lookup goes through ButterKnife's required-view helper, which fails when the id is
 * missing or the view has another type, and the text argument names the field in that error.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class BlockedCompanieslistFrament_ViewBinding implements Unbinder {
  private BlockedCompanieslistFrament target;

  public BlockedCompanieslistFrament_ViewBinding(BlockedCompanieslistFrament target, View source) {
    this.target = target;

    target.blockedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'blockedUsersRecyclerview'", RecyclerView.class);
    target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
    target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BlockedCompanieslistFrament target = this.target;
    // A binding can be cleared once: target is dropped first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout while the fragment object
    // itself lives on.
    target.blockedUsersRecyclerview = null;
    target.companyprofile_views_layout = null;
    target.empty_msg = null;
    target.swipeRefreshLayout = null;
    target.spinKitView = null;
    target.progressBar = null;
  }
}
