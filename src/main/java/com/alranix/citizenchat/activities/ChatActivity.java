package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.services.ChatRoomService;

/**
 * Chat screen for a friend (or a private group) opened by JID. It is CommunityChatActivity with
 * the same extras, layout, message list, media upload and events; only what goes out differs:
 * messages, locations and contacts are sent as ONE_ON_ONE (or GROUP when "isGroupChat" is true)
 * instead of to a community, the header opens MediaPageIndividualActivity and the call button
 * starts an audio call.
 */
public class ChatActivity extends CommunityChatActivity {

    private String chatJID;
    private Chat.ContactType contactType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatJID = getIntent().getStringExtra("friendJID");
        contactType = getIntent().getBooleanExtra("isGroupChat", false) ? Chat.ContactType.GROUP : Chat.ContactType.ONE_ON_ONE;
        if (chatJID == null || isFinishing()) {
            return;
        }
        // Replaces the community send set up by the parent.
        AudioRecordView audioRecordView = findViewById(R.id.recordingView);
        audioRecordView.getSendView().setOnClickListener(v -> {
            String chatMessageText = gifSupportEditText.getText().toString().trim();
            audioRecordView.getMessageView().setText("");
            if (chatMessageText.length() > 0) {
                sendMessage(chatMessageText);
                replyMessageLayout.setVisibility(View.GONE);
                replyMessageSelected = false;
            }
        });
        // The call button asks for the microphone; a granted answer opens the audio call
        // (onRequestPermissionsResult).
        callsLayout.setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_PERMISSION_RESULT));
    }

    /**
     * A reply carries the stanza ID of the long-pressed message; the colour code goes with every
     * text message.
     */
    private void sendMessage(String message) {
        String stanzaId = replyMessageSelected ? longPressClickedMessage.getStanzaID() : null;
        ChatRoomService.sendMessage(message.trim(), chatJID, replyMessageSelected, stanzaId, "FROM_ACTIVITY", contactType, colorCode);
        gifSupportEditText.setText("");
    }

    @Override
    public void sendTextMessage(String message) {
        sendMessage(message);
    }

    @Override
    public void sendTraslatedString(String TranslateString) {
        sendMessage(TranslateString);
    }

    @Override
    public void shareLocation(double latitude, double longitude) {
        if (latitude != 0 || longitude != 0) {
            ChatRoomService.shareLocation("" + latitude, "" + longitude, chatJID, "FROM_ACTIVITY", contactType);
            scrollListWithDelay();
        } else {
            Toast.makeText(this, getString(R.string.Please_Select_Location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shareContact(String name, String number, String photoId) {
        // The contact goes without its photo.
        ChatRoomService.sendContact(name, number, null, chatJID, "FROM_ACTIVITY", contactType);
        scrollListWithDelay();
    }

    @Override
    public void profilenameclicked() {
        if (chatJID.contains("citizenchatsupport"))
            return;
        Intent showProfileIntent = new Intent(this, MediaPageIndividualActivity.class);
        showProfileIntent.putExtra("isGroupChat", contactType == Chat.ContactType.GROUP);
        showProfileIntent.putExtra("friendJID", chatJID);
        showProfileIntent.putExtra("friendProfilePicUrl", friendProfilePicUrl);
        showProfileIntent.putExtra("friendname", friendNameString);
        showProfileIntent.putExtra("friend_status", friend_status);
        showProfileIntent.putExtra("isPremiumUser", isPremiumUser);
        startActivity(showProfileIntent);
    }
}
