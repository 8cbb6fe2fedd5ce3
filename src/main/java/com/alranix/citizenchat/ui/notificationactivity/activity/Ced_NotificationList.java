/*
 * A notifications screen whose layout is bound inside the navigation activity's shared frame.
 */
package com.alranix.citizenchat.ui.notificationactivity.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.ActivityCedNotificationListBinding;

/**
 * The shop's notifications. Opened from the account dashboard.
 */
public class Ced_NotificationList extends Ced_NavigationActivity {
    public ActivityCedNotificationListBinding activityCedNotificationListBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate into the inherited content container and attached there,
        // so the base activity's screen around it stays in place.
        activityCedNotificationListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ced_notification_list, content, true);
    }
}
