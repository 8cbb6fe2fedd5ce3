/*
 * Binds NotificationOfferFragment's four annotated view fields to views in the inflated layout,
 * and releases them on unbind. Construction performs all lookups at once. unbind clears the fields
 * and can be called only once.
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

public class NotificationOfferFragment_ViewBinding implements Unbinder {
    private NotificationOfferFragment target;

    @UiThread
    public NotificationOfferFragment_ViewBinding(NotificationOfferFragment target, View source) {
        this.target = target;

        target.notificationcenteroffersrecycler = Utils.findRequiredViewAsType(source, R.id.recycleview_notif_center_offers, "field 'notificationcenteroffersrecycler'", RecyclerView.class);
        target.empty_msg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'empty_msg'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationOfferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationcenteroffersrecycler = null;
        target.empty_msg = null;
        target.swipeRefreshLayout = null;
        target.spinKitView = null;
    }
}
