/*
 * Holds typed references to the notification-list screen's views: two text views named cart and
 * conti, a ConstraintLayout category section, a RelativeLayout named noNotificationlayout, the
 * notification RecyclerView and its title. The constructor stores each view after
 * ViewDataBinding's setup and holds no logic. Its parameters run in name order, so a subclass must
 * supply views in that sequence.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCedNotificationListBinding extends ViewDataBinding {

    public final TextView cart, conti;
    public final androidx.constraintlayout.widget.ConstraintLayout categorySection;
    public final RelativeLayout noNotificationlayout;
    public final RecyclerView notificationList;
    public final AppCompatTextView notificationTitle;

    public ActivityCedNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cart, androidx.constraintlayout.widget.ConstraintLayout categorySection, TextView conti, RelativeLayout noNotificationlayout, RecyclerView notificationList, AppCompatTextView notificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cart = cart;
        this.categorySection = categorySection;
        this.conti = conti;
        this.noNotificationlayout = noNotificationlayout;
        this.notificationList = notificationList;
        this.notificationTitle = notificationTitle;
    }

}
