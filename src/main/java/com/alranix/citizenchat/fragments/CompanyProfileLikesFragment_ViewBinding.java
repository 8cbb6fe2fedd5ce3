/*
 * Fills the six view fields of a CompanyProfileLikesFragment from its layout. There are no click
 * handlers here, so unbind only clears those fields and may run only once.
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

public class CompanyProfileLikesFragment_ViewBinding implements Unbinder {
    private CompanyProfileLikesFragment target;

    public CompanyProfileLikesFragment_ViewBinding(CompanyProfileLikesFragment target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class, and the
        // message names the field.
        target.profileLikesRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleviewJobs, "field 'profileLikesRecyclerview'", RecyclerView.class);
        target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
        target.companyprofile_views_layout = Utils.findRequiredViewAsType(source, R.id.companyprofile_views_layout, "field 'companyprofile_views_layout'", ConstraintLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_more_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CompanyProfileLikesFragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's fields are cleared; this binding registered no listeners to remove.
        target.profileLikesRecyclerview = null;
        target.empty_msg = null;
        target.companyprofile_views_layout = null;
        target.swipeRefreshLayout = null;
        target.spinKitView = null;
        target.progressBar = null;
    }
}
