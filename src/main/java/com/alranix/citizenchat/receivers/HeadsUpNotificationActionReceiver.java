/*
 * Handles button taps on the heads-up call notification. It reads the "ACTION" string and the
 * "data" bundle and dispatches when an action is present. It then closes system dialogs and stops
 * HeadsUpNotificationService for any intent with extras. Only ACCEPT opens a call screen: the
 * audio or video dialer, chosen by "callType", with "isConferenceCall" passed along. Any other
 * action, or ACCEPT with a null bundle, gets only the cleanup.
 */
package com.alranix.citizenchat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alranix.citizenchat.helpers.AudioDialerActivity;
import com.alranix.citizenchat.helpers.VideoDiallerActivtity;
import com.alranix.citizenchat.services.HeadsUpNotificationService;

public class HeadsUpNotificationActionReceiver extends BroadcastReceiver {




    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents with no extras are skipped entirely, including the cleanup.
        if (intent != null && intent.getExtras() != null) {

            String clickActionType = intent.getStringExtra("ACTION");
            Bundle data = intent.getBundleExtra("data");

            // A null action still reaches the cleanup below.
            if(clickActionType != null){
                performClickAction(context , clickActionType  , data);
            }

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
        }
    }

    private void performClickAction(Context context, String clickActionType , Bundle data) {
        // Only "ACCEPT" with "audioCall" opens the audio screen, and only "ACCEPT" with
        // "videoCall" opens the video screen. A bundle without "callType" throws.
        if (clickActionType.equals("ACCEPT")&& data != null &&data.get("callType").equals("audioCall")) {

            final Intent primaryIntent = new Intent(context, AudioDialerActivity.class);
            // NEW_TASK is needed to start an activity from a receiver context. REORDER_TO_FRONT
            // brings an existing instance of the dialer in the task to the front instead of
            // stacking another.
            primaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            primaryIntent.putExtra("isConferenceCall",data.getBoolean("isConferenceCall"));
            primaryIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(primaryIntent);
        } else if (clickActionType.equals("ACCEPT") && data != null &&data.get("callType").equals("videoCall")) {

            final Intent primaryIntent = new Intent(context, VideoDiallerActivtity.class);
            primaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            primaryIntent.putExtra("isConferenceCall",data.getBoolean("isConferenceCall"));
            primaryIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(primaryIntent);




        }
    }


}
