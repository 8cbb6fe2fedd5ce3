/*
 * Binds NotificationJobsFragment's four annotated view fields to views found in the inflated
 * layout, and clears them again on unbind. The constructor fills the fields from the given root
 * view. unbind nulls them and may run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class NotificationJobsFragment_ViewBinding implements Unbinder {
    private NotificationJobsFragment target;

    @UiThread
    public NotificationJobsFragment_ViewBinding(NotificationJobsFragment target, View source) {
        this.target = target;

        target.notificationcenterjosrecycler = Utils.findRequiredViewAsType(source, R.id.recycleview_notif_centerJobs, "field 'notificationcenterjosrecycler'", RecyclerView.class);
        target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationJobsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationcenterjosrecycler = null;
        target.empty_msg = null;
        target.swipeRefreshLayout = null;
        target.spinKitView = null;
    }
}
