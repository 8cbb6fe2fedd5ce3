/*
 * Turns a data push into an incoming-call notification. A message without callType is ignored.
 * Otherwise the caller's fields are written to shared preferences, and the whole data map is
 * copied into a Bundle. That Bundle goes as the "data" extra to HeadsUpNotificationService, which
 * is started as a foreground service.
 */
package com.alranix.citizenchat.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the push messages sent to the token that NavigationActivity uploads. A call invitation
 * carries the caller ("fromuser", "fromuserID", "profilepic"), the room ("roomID") and the kind of
 * call ("callType": "audioCall" or "videoCall", "isConferenceCall"). The caller's values go to
 * "MyPref", where the call screens read them, and the ringing notification is started with the
 * message's data.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A message with no callType, including one whose data map is empty, stops here with
        // nothing stored.
        if (!data.containsKey("callType")) {
            return;
        }
        // A key missing from the message is stored as null, which SharedPreferences treats as
        // removing that key.
        SharedPreferences.Editor editor = getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putString("fromuser", data.get("fromuser"));
        editor.putString("fromuserID", data.get("fromuserID"));
        editor.putString("profilepic", data.get("profilepic"));
        editor.putString("roomID", data.get("roomID"));
        // The dialler logs the call under the caller's name and picture.
        editor.putString("friendname", data.get("fromuser"));
        editor.putString("friendphoto", data.get("profilepic"));
        // commit writes synchronously, so the values are saved before the notification service is
        // started below.
        editor.commit();

        Bundle bundle = new Bundle();
        // Every key is copied as a string, including callType and isConferenceCall.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // The call screens read this one as a boolean.
        bundle.putBoolean("isConferenceCall", Boolean.parseBoolean(data.get("isConferenceCall")));
        Intent intent = new Intent(this, HeadsUpNotificationService.class);
        intent.putExtra("data", bundle);
        // Started as a foreground service because the message may arrive while the app is in the
        // background, so the service must call startForeground soon after it starts.
        ContextCompat.startForegroundService(this, intent);
    }
}
