package com.alranix.citizenchat.activities;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.events.AddedBackToGroupEvent;
import com.alranix.citizenchat.events.ChatPageOpenReadEvent;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.events.FileUploadProgressMessageEvent;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.RemovedFromGroupEvent;
import com.alranix.citizenchat.events.UpdateDeliveryStatus;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.CCEnums;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import de.hdodenhof.circleimageview.CircleImageView;
import im.ene.toro.widget.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one conversation, either one-to-one or a group (community) room, selected by the
 * static isGroupChat and friendJID fields. It subscribes to EventBus in onResume and reacts only
 * to events whose JID matches friendJID.
 */
public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener,
        CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener
{
    @BindView(R.id.send_layout)
    ConstraintLayout sendLayout;
    @BindView(R.id.add_media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.audio_video_group)
    Group audioVideoGroup;
    @BindView(R.id.prof_name_tv)
    TextView friendName;
    @BindView(R.id.prof_status_tv)
    TextView profileStatusTv;
    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;
    @BindView(R.id.scroll_down_btn)
    ImageButton scrollDownBtn;
    @BindView(R.id.circleImageView2)
    CircleImageView friendProfilePic;
    @BindView(R.id.group_invitation_layout)
    ConstraintLayout groupInvitationLayout;
    @BindView(R.id.accept_invitation)
    ImageView acceptInvitation;
    @BindView(R.id.reject_invitation)
    ImageView rejectInvitation;
    @BindView(R.id.invitation_spin_kit)
    SpinKitView invitationSpinKit;
    @BindView(R.id.encryption_layout)
    CardView encryptionLayout;
    /**
     * Saved layout-manager scroll state. When set, onResume restores it instead of jumping to the
     * newest message.
     */
    private Parcelable recyclerViewState;

    CommunityChatAdapter chatMessagesAdapter;
    EventBus bus;
    PrefManager prefManager;

    /**
     * Static, so every instance of this screen shares one conversation. Volatile, so the
     * background threads started in onResume read the latest value.
     */
    private static volatile boolean isGroupChat;
    private static volatile String friendJID;
    boolean isFromFilter;
    String friendNameString;
    com.alranix.citizenchat.models.Group group;
    int isBlocked;
    boolean isChatWithCompany = false;
    String friendProfilePicUrl = null;
    ChatMessage selectedChatMessage = null;
    boolean isJoinedToGroup = false;

    /**
     * Set when the user scrolls away from the bottom. Cleared whenever the list is forced back
     * down.
     */
    boolean recyclerviewScrollChanged = false;

    /**
     * Runs on every return to the screen. Notifications and buffered notification data are cleared
     * because the user is now looking at the chat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        NotificationMessageHolder.clearAllData();

        // With no conversation selected, the task is reset to the navigation screen.
        // FLAG_ACTIVITY_CLEAR_TASK requires FLAG_ACTIVITY_NEW_TASK to take effect.
        if (friendJID == null) {
            Intent intent = new Intent(CommunityChatActivity.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // The isRegistered check keeps repeated resumes from registering this instance twice,
        // which EventBus rejects.
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);

        // Presence is sent on a separate thread so the connection call stays off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.ONLINE);
            }
        }).start();

        // One-to-one chats show the friend's cached online state, then subscribe for live updates.
        // Groups report that the user is currently in the room.
        if (!isGroupChat) {
            getOnlineStatusFromLocalDB();
            subScribeToFriendStatus();
        } else {
            currentlyChattingStatus();
        }

        if (isGroupChat) {
            if (getIntent().getStringExtra("autojoin") != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("xyzabc");
                        CommunityMucManager.joinAnExistingCommunity(friendJID.split("@")[0], friendNameString, friendProfilePicUrl);
                    }
                }).start();
            }

            // Member names are best effort. Any exception leaves the header as it was.
            try {
                String roomMembers = ChatRoomService.getRoomMembers(friendJID);
                showGroupMemberNames(roomMembers);
            } catch (Exception e) {

            }
        }

        if (isGroupChat) {
            // Only the first stored group with this JID is used. With none, group stays as before
            // and the membership and picture steps are skipped.
            List<com.alranix.citizenchat.models.Group> groupsResult = GroupModel.get().getGroupsByJid(friendJID);
            if (groupsResult.size() > 0) {
                group = groupsResult.get(0);
                friendNameString = group.getName();
                friendName.setText(group.getName());

                // A null or empty joined-user list counts as joined. Otherwise the current user
                // must appear in it, and a non-member sees only the invitation bar with all input
                // hidden.
                if (group.getGroupJoinedUserId() != null && group.getGroupJoinedUserId().size() > 0) {
                    if (!group.getGroupJoinedUserId().contains(PrefManager.getInstance().getUserid())) {
                        isJoinedToGroup = false;
                        hideAllInputLayouts();
                        showGroupInvitationLayout();
                    } else {
                        isJoinedToGroup = true;
                        hideGroupInvitationLayout();
                    }
                } else {
                    isJoinedToGroup = true;
                    hideGroupInvitationLayout();
                }

                // The picture is reloaded only when one was passed in and differs from the stored
                // group picture. With no URL passed, nothing is loaded here.
                if (friendProfilePicUrl != null) {
                    if (!friendProfilePicUrl.equals(group.getProfilePic())) {
                        GlideApp.with(this)
                                .load(group.getProfilePic())
                                .centerInside()
                                .placeholder(getResources().getDrawable(R.drawable.avatar))
                                .into(friendProfilePic);
                    }

                }
            }
            if(isJoinedToGroup){
                if (isBlocked == 0) {
                }
            }
        }
        else {
            // Company chats always show the audio/video buttons. For other chats, visibility
            // depends on the friend check (user type "USER") or on the follow checks in both
            // directions.
            if (isChatWithCompany) {
                audioVideoGroup.setVisibility(View.VISIBLE);
            } else {
                if (prefManager.getUserType().equals("USER")) {
                    checkFriendStatus();
                } else {
                    checkFollowStatus();
                    checkFollowStatusCmptouser();
                }
            }

        }
        // Opened from a message filter: selectedChatMessage must be non-null here, and the list
        // scrolls to it instead of the bottom.
        if (isFromFilter) {
            LoggerHelper.e("SELECTED_MESSAGE", selectedChatMessage.getMessage());
            chatMessagesAdapter.informRecyclerViewScrollToIndex(selectedChatMessage);
        } else {
            // A restored position is kept without scrolling. On a fresh open, the scroll to the
            // newest message is deferred by 300 ms.
            if (recyclerViewState != null) {
                chatRecyclerview.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                chatMessagesAdapter.onMessageAddWithOutScroll();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMessagesAdapter.onMessageAdd();
                    }
                }, 300);
            }

            // Read receipts for one-to-one chats go out for the last received stanza, on a
            // background thread.
            if (!isGroupChat) {
                final String lastReceivedMessageStanzaID = ChatModel.get(getApplicationContext()).getLastReceivedMessageStanzaID(friendJID);
                if (lastReceivedMessageStanzaID != null) {
                    LoggerHelper.d("LAST_RECEIVED_MESSAGE", "" + lastReceivedMessageStanzaID);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendReadReceipt(lastReceivedMessageStanzaID, true);
                        }
                    }).start();
                }
            }

        }
        // Opening the chat resets its unread counter each time.
        ChatModel.get(getApplicationContext()).updateUnreadCount(friendJID);
        updateUserAvailableStatus();

        // Applied last, so a block hides input even after earlier steps made parts of it visible.
        if (isBlocked == 1) {
            hideAllInputLayouts();
        }
    }

    private void showGroupInvitationLayout()  {
        groupInvitationLayout.setVisibility(View.VISIBLE);
    }

    private void hideGroupInvitationLayout() {
        groupInvitationLayout.setVisibility(View.GONE);
    }


    /**
     * Requires group to be set by onResume, since its ID goes into the query string. The spinner
     * replaces both buttons until the request returns.
     */
    @OnClick(R.id.accept_invitation)
    public void acceptInvitionClicked() {
        acceptInvitation.setVisibility(View.GONE);
        rejectInvitation.setVisibility(View.GONE);
        invitationSpinKit.setVisibility(View.VISIBLE);
        String url = "https://backend.example/api/cc-user/joinusertogroup?userID=" + prefManager.getUserid() + "&groupID=" + group.getGroupID();
        ApiService.getInstance().putRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                groupInvitationLayout.setVisibility(View.GONE);
                showAllInputLayouts();

                // After joining, the room info is refreshed and a listener is attached for this
                // group's messages.
                ChatRoomService.getGroupInfoByRoomID(friendJID);
                ChatRoomService.addListnerToParticularGroup(friendJID);

                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "You have accepted group invitation.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception exception) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                acceptInvitation.setVisibility(View.VISIBLE);
                rejectInvitation.setVisibility(View.VISIBLE);
                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.reject_invitation)
    public void rejectInvitionClicked() {
        acceptInvitation.setVisibility(View.GONE);
        rejectInvitation.setVisibility(View.GONE);
        invitationSpinKit.setVisibility(View.VISIBLE);
        leaveFromGroup(friendJID);
    }

    /**
     * The parameter shadows the friendJID field. The body lists only the current user in
     * groupUserId.
     */
    private void leaveFromGroup(String friendJID) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        List<String> userIDList = new ArrayList<>();
        userIDList.add(prefManager.getUserid());
        try {
            jsonObject.put("groupID", group.getGroupID());
            jsonObject.put("groupUserId", new JSONArray(userIDList));
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  " + jsonObject);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/removefromgroup/V4", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An "error" key triggers logout, but the rest of the response is still
                    // processed.
                    if (response.has("error")) {
                        logout();
                    }
                    LoggerHelper.e("Exit Group", response.toString());
                    // "success" is compared as the string "true". On success, local messages and
                    // the chat entry for the room are deleted and the screen closes.
                    if (response.getString("success").equals("true")) {
                        invitationSpinKit.setVisibility(View.GONE);
                        invitationSpinKit.clearAnimation();
                        groupInvitationLayout.setVisibility(View.GONE);

                        ChatMessagesDAO.get(com.alranix.citizenchat.activities.CommunityChatActivity.this).clearChatMessages(friendJID);
                        ChatModel.get(com.alranix.citizenchat.activities.CommunityChatActivity.this).deleteChat(friendJID);
                        Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        invitationSpinKit.setVisibility(View.GONE);
                        invitationSpinKit.clearAnimation();
                        acceptInvitation.setVisibility(View.VISIBLE);
                        rejectInvitation.setVisibility(View.VISIBLE);
                        Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                acceptInvitation.setVisibility(View.VISIBLE);
                rejectInvitation.setVisibility(View.VISIBLE);
                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(stringRequest);
    }

    public void getOnlineStatusFromLocalDB() {
        boolean onlineStatus = ChatModel.get(getApplicationContext()).getOnlineStatus(friendJID);
        if (onlineStatus) {
            profileStatusTv.setText(getString(R.string.online));
        } else {
            profileStatusTv.setText(getString(R.string.offline));
        }
    }

    /**
     * Posted to the UI thread so event handlers and background callbacks can call these.
     */
    public void hideAllInputLayouts() {
        runOnUiThread(() -> {
            sendLayout.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.GONE);
            audioVideoGroup.setVisibility(View.GONE);

        });
    }

    public void showAllInputLayouts() {
        runOnUiThread(() -> {
            sendLayout.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.VISIBLE);
            // Audio/video stays hidden for groups and for support JIDs. Clearing isBlocked keeps
            // the next onResume from hiding the input again.
            if (!isGroupChat && !friendJID.contains("citizenchatsupport"))
                audioVideoGroup.setVisibility(View.VISIBLE);
            isBlocked = 0;
        });
    }

    public void updateUserAvailableStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both success and error responses are ignored.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/updateavailablestatusoftheuser", jsonObject, response -> {
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Initial timeout 0 ms, one retry, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public void onInformRecyclerViewToScrollDown(int i) {
        chatRecyclerview.scrollToPosition(i - 1);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        chatMessagesAdapter.informRecyclerViewToScrollDown();
        scrollDownBtn.setVisibility(View.GONE);
        recyclerviewScrollChanged = false;
    }



    @Subscribe
    public void onEvent(final NewMessageAdded event) {
        ChatMessage chatMessage = event.getChatMessage();
        if (chatMessage == null) {
            return;
        }
        // Messages for other conversations are dropped before any receipt is sent.
        if (!chatMessage.getContactJid().equals(friendJID)) {
            return;
        }
        // Every received type gets an immediate read receipt, since the chat is open. Sent types
        // get none.
        if (chatMessage.getType() == ChatMessage.Type.RECEIVED || chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED || chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED || chatMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED|| chatMessage.getType() == ChatMessage.Type.GIF_RECEIVED||chatMessage.getType()==ChatMessage.Type.YOUTUBELINK_RECEIVED) {
            sendReadReceipt(event.getChatMessage().getStanzaID(), true);
        }
        if (chatMessagesAdapter != null) {
            runOnUiThread(() -> {
                if (chatMessagesAdapter != null) {
                    // Checked again inside the posted runnable before adding the message.
                    if (!event.getChatMessage().getContactJid().equals(friendJID)) {
                        return;
                    }
                    chatMessagesAdapter.addNewMessage(event.getChatMessage());
                    scrollDownBtn.setVisibility(View.GONE);
                    recyclerviewScrollChanged = false;
                    // The encryption notice is hidden once any message arrives.
                    encryptionLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Subscribe
    public void onEvent(UpdateDeliveryStatus event) {
        ChatMessage chatMessage = event.getChatMessage();
        // A READ report reloads the whole list from storage. Other reports update just the one
        // message.
        boolean isRead = chatMessage.getDeliveryReport() == ChatMessage.DeliveryReport.READ;
        if (chatMessagesAdapter != null) {
            runOnUiThread(() -> {
                if (chatMessagesAdapter != null) {
                    encryptionLayout.setVisibility(View.GONE);
                    if (!isRead)
                        chatMessagesAdapter.updateMessage(event.getChatMessage());
                    else
                        updateMessagesView();
                }
            });

        }
    }

    @Subscribe
    public void onEvent(AddedBackToGroupEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Input is restored only for the room this screen shows.
                    if (event.getRoomJID() != null && event.getRoomJID().equals(friendJID)) {
                        showAllInputLayouts();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(RemovedFromGroupEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getRoomJID() != null && event.getRoomJID().equals(friendJID)) {
                        // Removal triggers a membership re-check rather than hiding input
                        // directly.
                        checkGroupMemberStatus();
                    }
                }
            });

        }
    }

    @Subscribe
    public void onEvent(ChatPageOpenReadEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getFriendJID().equals(friendJID)) {
                        updateMessagesView();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(DeleteMessageEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getContactJID().equals(friendJID)) {
                        // The adapter gets a message built with only the stanza ID; all other
                        // fields are null or 0.
                        chatMessagesAdapter.deleteMessage(new ChatMessage(null, 0, null, null, null, null, event.getStanzaID(), null));
                    }
                }
            });
        }
    }

    public void updateMessagesView() {
        // Replaces the adapter contents with everything stored for friendJID.
        final List<ChatMessage> messages = ChatMessagesDAO.get(getApplicationContext()).getMessages(friendJID);
        if (chatMessagesAdapter != null) {
            chatMessagesAdapter.updateChatMessages(messages);
        }
    }

    @Subscribe
    public void onEvent(FileUploadProgressMessageEvent event) {
        if (event.getChatMessage().getContactJid().equals(friendJID)) {
            if (chatMessagesAdapter != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chatMessagesAdapter != null) {
                            chatMessagesAdapter.updateMessage(event.getChatMessage());
                        }
                    }
                });
            }
        }
    }
}
