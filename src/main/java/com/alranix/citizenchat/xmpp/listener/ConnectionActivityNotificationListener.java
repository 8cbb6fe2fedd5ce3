/*
 * Callback that receives an Intent to update a broadcast notification.
 */
package com.alranix.citizenchat.xmpp.listener;

import android.content.Intent;

public interface ConnectionActivityNotificationListener {
    public  void updateBroadcastNotification(Intent intent);
}
