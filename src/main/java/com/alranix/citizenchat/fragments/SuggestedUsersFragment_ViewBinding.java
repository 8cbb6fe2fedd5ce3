/*
 * Links the six bound view fields of SuggestedUsersFragment to views looked up by ID in the
 * inflated layout, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails with an exception naming the field if the ID is absent or the view has another type. The
 * binding keeps its target only until unbind, so unbinding is allowed once.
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

public class SuggestedUsersFragment_ViewBinding implements Unbinder {
    private SuggestedUsersFragment target;

    public SuggestedUsersFragment_ViewBinding(SuggestedUsersFragment target, View source) {
        this.target = target;

        target.suggestedUsersRecyclerview = Utils.findRequiredViewAsType(source, R.id.users_recyclerview, "field 'suggestedUsersRecyclerview'", RecyclerView.class);
        target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
        target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SuggestedUsersFragment target = this.target;
        // A second unbind call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.suggestedUsersRecyclerview = null;
        target.companyprofile_views_layout = null;
        target.empty_msg = null;
        target.swipeRefreshLayout = null;
        target.spinKitView = null;
        target.progressBar = null;
    }
}
