/*
 * Manages the app's group and community chats over an XMPP connection, a REST backend and the
 * local database. Classic MultiUserChat rooms are used for communities and for createNewGroup, and
 * MUC Light rooms for the other groups. Joining, leaving, membership changes and archive catch-up
 * all reach the connection through the RoosterConnectionService.INSTANCE singleton, while
 * PrefManager supplies the user id, display name, language and access token. Backend group lists
 * flow from syncGroupsInfo into parseGroupsInfo, which writes chat rows through addRoomToChatList
 * and group records through updateGroupInfo, which in turn attaches room listeners for joined
 * groups. Most send entry points only choose a variant and delegate to the shared IChatRoomService
 * instance, and most failures are logged instead of thrown.
 */
package com.alranix.citizenchat.services;

import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.AddedBackToGroupEvent;
import com.alranix.citizenchat.events.GroupCreationFailed;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.FileTypes.FILE_TYPES;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.CcRoosterConnection;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;
import com.alranix.citizenchat.xmpp.custom_extensions.ReadReceipt;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.mam.MamManager;
import org.jivesoftware.smackx.muc.InvitationRejectionListener;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.jivesoftware.smackx.muclight.MUCLightAffiliation;
import org.jivesoftware.smackx.muclight.MUCLightRoomInfo;
import org.jivesoftware.smackx.muclight.MultiUserChatLight;
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager;
import org.jivesoftware.smackx.push_notifications.PushNotificationsManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.xdata.Form;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Holds only static members. Most methods reach the live connection through
 * RoosterConnectionService.INSTANCE, so a call made while it is not connected ends in a
 * NotConnectedException catch branch and returns false or does nothing.
 */
public class ChatRoomService {
private static final String LOGTAG = ChatRoomService.class.getName();
    /**
     * Source tag passed to ChatMessagesDAO.addMessage for file rows created by addFileMessageToDB.
     * resendPendingMessages also passes it to sendFileMessage.
     */
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    /**
     * Shared implementation that the send, resend, forward and location wrappers below delegate
     * to. It is package-private and not final, so code in the same package can replace it.
     */
    static IChatRoomService chatRoomService = new ChatRoomServiceImpl();

    /**
     * Joins a classic multi-user chat room for a community. An empty JID or one outside the
     * community MUC domain is rejected. The method then joins under a nickname made from the
     * display name with emoji and symbols removed, attaches the shared message listener and sends
     * an available presence to the room. Returns true only when all of these steps complete.
     * Stringprep, XMPP and connection failures are logged and give false.
     */
    public static boolean joinToACommunity(Chat chat){
        // The null test must come first: the || short-circuits, so length() is never called on a
        // null JID.
        if (chat.getJid() ==null || chat.getJid().length()==0)
            return false;

        // This is a substring test, so any JID that contains the domain text passes. MUC Light
        // group JIDs do not match and are handled by joinToARoom instead.
        if (!chat.getJid().contains("@muc.chat.example"))
            return false;

        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try {
            // entityBareFrom throws XmppStringprepException for text that is not a valid bare JID,
            // and the first catch turns that into false.
            EntityBareJid mucJid = JidCreate.entityBareFrom(chat.getJid());
            // The nickname comes from the same stripping that leaveFromRoom applies. That method
            // addresses the occupant as room/nickname, so the two must produce the same text.
            Resourcepart nickname = Resourcepart.from(Utilities.removeEmojiAndSymbolFromString(prefManager.getName()));
            MultiUserChat muc = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(mucJid);
            MucEnterConfiguration.Builder builder = muc.getEnterConfigurationBuilder(nickname);
            // No isJoined check and no history choice are made here, so the enter configuration
            // keeps the builder's defaults.
            muc.join(builder.build());
            muc.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(mucJid);
            // Sends an explicit available presence to the bare room JID after the join, through
            // the same sendStanza path that the leave and subscription methods use.
            RoosterConnectionService.INSTANCE.sendStanza(presence);
            return true;
        } catch (XmppStringprepException | InterruptedException | XMPPException.XMPPErrorException | SmackException.NotConnectedException
                | SmackException.NoResponseException | MultiUserChatException.NotAMucServiceException e) {
            LoggerHelper.e("GROUP_JOIN_ERROR", e.getMessage());
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG,e.getMessage());
            return false;
        }
    }

    /**
     * Joins a room on the MUC Light domain through the classic MultiUserChat API, using the user
     * id as nickname. History is requested only on a fresh join: if a last-received timestamp is
     * stored, roughly the seconds since then, otherwise none. The listener and an available
     * presence are added whether or not a join happened, so calling this for an already joined
     * room re-attaches the listener. Returns false for empty or foreign JIDs and for every caught
     * failure.
     */
    public static boolean joinToARoom(Chat chat){
        if (chat.getJid() ==null || chat.getJid().length()==0)
            return false;

        if (!chat.getJid().contains("@muclight.xmpp-host.example"))
            return false;

        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try {
            EntityBareJid mucJid = JidCreate.entityBareFrom(chat.getJid());
            // The user id is used as nickname here, unlike joinToACommunity, which uses the
            // stripped display name.
            Resourcepart nickname = Resourcepart.from(prefManager.getUserid());
            MultiUserChat muc = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(mucJid);
            MucEnterConfiguration.Builder builder = muc.getEnterConfigurationBuilder(nickname);

            // Skipping join for an already joined room avoids a second join request, and the
            // history options below then go unused.
            if (!muc.isJoined()){
                // A stored timestamp of 0 means no message has been received for this chat, so no
                // history is asked for.
                if(chat.getLastReceivedMessageTimeStamp()!=0){
                    try {
                        // Example: last message received 90 500 ms ago gives 90 500 / 1000 = 90
                        // seconds, because integer division drops the remainder, and history since
                        // 89 seconds. The extra second subtracted narrows the window by one
                        // second.
                        long timeInMiliseconds = System.currentTimeMillis() - chat.getLastReceivedMessageTimeStamp();
                        int  seconds = (int) (timeInMiliseconds/1000);
                        builder.requestHistorySince(seconds-1);
                    }catch (Exception e){
                        builder.requestNoHistory();
                    }
                }else {
                    builder.requestNoHistory();
                }

                muc.join(builder.build());
            }
            // Runs on both paths, so the shared listener is attached even when the room was
            // already joined before this call.
            muc.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(mucJid);
            RoosterConnectionService.INSTANCE.sendStanza(presence);
            return true;
        } catch (XmppStringprepException | InterruptedException | XMPPException.XMPPErrorException | SmackException.NotConnectedException
        | SmackException.NoResponseException | MultiUserChatException.NotAMucServiceException e) {
            LoggerHelper.e("GROUP_JOIN_ERROR", e.getMessage());
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG,e.getMessage());
            return false;
        }
    }

    /**
     * Enables server-side push when the server reports support. It passes the user's JID built
     * from the stored user id, a fixed node name, and a map naming the FCM service and the device
     * id from PrefManager. Each failure is only printed, so callers cannot tell whether push was
     * enabled.
     */
    public static void
    addPushNotifications(){
        try {
            PushNotificationsManager pushNotificationsManager = RoosterConnectionService.INSTANCE.getPushNotificationsManager();

            LoggerHelper.e("PUSH_SUPPORT",pushNotificationsManager.isSupported()+"");

            // With no support, nothing is sent and the method returns quietly.
            if (pushNotificationsManager.isSupported()){
                HashMap<String, String> pushPassProperties = new HashMap<>();
                pushPassProperties.put("service", "fcm");
                pushPassProperties.put("device_id", PrefManager.getInstance().getFcmId());
                pushNotificationsManager.enable(JidCreate.entityBareFrom(PrefManager.getInstance().getUserid()+"@xmpp.example"),"punsub_node_for_my_private_andoid_phone",pushPassProperties);
            }
            
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the MUC Light room object for one JID and runs checkAndCreateGroup on it. A room
     * unknown to the local chat table then gets a chat row, a notification and events. A known
     * joined room gets its listener and an archive catch-up instead.
     */
    public static void addListnerToParticularGroup(String mucJid){
        MultiUserChatLight multiUserChatLight = null;
        try {
            multiUserChatLight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager().getMultiUserChatLight( JidCreate.entityBareFrom(mucJid));
            checkAndCreateGroup(multiUserChatLight);
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the shared listener to one MUC Light room with no check of local rows or
     * membership. updateGroupInfo calls it once the current user counts as joined. A bad JID or a
     * missing connection is only printed.
     */
    public static void addMucLightMessageListener(String mucJid){
        MultiUserChatLight multiUserChatLight = null;
        try {
            multiUserChatLight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager().getMultiUserChatLight( JidCreate.entityBareFrom(mucJid));
            multiUserChatLight.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the MUC Light service for the rooms this user occupies and runs checkAndCreateGroup on
     * each. Every catch sits outside the loop, so an exception raised while building one room's
     * JID ends the loop and the rooms after it are not processed in this call.
     */
    public static void addListenersToGroups(){
        LoggerHelper.e("ChatRoomService","Adding Listners to groups");
        try {
            MultiUserChatLightManager  multiUserChatLightManager = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager();
            List<Jid> list_of_rooms = multiUserChatLightManager.getOccupiedRooms(JidCreate.domainBareFrom("@muclight.xmpp-host.example"));

            for(Jid roomId: list_of_rooms) {
                MultiUserChatLight multiUserChatLight = multiUserChatLightManager.getMultiUserChatLight( JidCreate.entityBareFrom( roomId));
                checkAndCreateGroup(multiUserChatLight);
            }
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reconciles one MUC Light room with the local chat table, keyed by the room's bare JID
     * string. With no local row, it fetches full room info, creates the row from the room name and
     * optional profilePic custom config, requests group details from the backend, shows a
     * new-group notification, and posts NewGroupAdded and AddedBackToGroupEvent. With a row, it
     * acts only if that row is marked joined: it attaches the message listener and replays
     * archived messages newer than the stored last-received timestamp.
     */
    public static void checkAndCreateGroup(MultiUserChatLight multiUserChatLight){
        // Returns a list, and only its size and first element are used, so duplicate rows for one
        // JID beyond the first are ignored.
        List<Chat> chatList =   ChatModel.get(MyApplication.getContext()).getChatsByJid(multiUserChatLight.getRoom().toString());
        if (chatList.size()==0){
            try {
                // Blocking IQ round trip. On failure the exception is printed and no local row is
                // written, so a later call runs this whole creation branch again.
                MUCLightRoomInfo roomInfo = multiUserChatLight.getFullInfo();
                    HashMap<String, String> config_customconfig = roomInfo.getConfiguration().getCustomConfigs();
                    String profilePic = "";
                    // Custom configs may be absent, and then profilePic stays empty.
                    // addRoomToChatList stores an empty icon as a null profile picture on insert.
                    if (config_customconfig !=null){
                        if (config_customconfig.containsKey("profilePic"))
                            profilePic = config_customconfig.get("profilePic");
                    }

                    // The chat row must exist before the backend request below, because that
                    // request's response runs updateGroupInfo with updateJoinedStatus true, and
                    // that reads this row through chatList.get(0).
                    addRoomToChatList(String.valueOf(roomInfo.getRoom().toString()), roomInfo.getConfiguration().getRoomName(), profilePic);
                    // Asynchronous: this only queues a Volley request, so the notification and
                    // events below are sent before the group details arrive.
                    getGroupInfoByRoomID(roomInfo.getRoom().toString());
                    //new group notification
                    NotificationService.sendNotification("New Group","You are added to "+ roomInfo.getConfiguration().getRoomName(),true, null, roomInfo.getRoom().toString());
                    // Two events are posted: NewGroupAdded carries no data, and
                    // AddedBackToGroupEvent carries the room JID so subscribers can tell which
                    // room was added.
                    EventBus.getDefault().post(new NewGroupAdded());
                    EventBus.getDefault().post(new AddedBackToGroupEvent(String.valueOf(roomInfo.getRoom().toString())));

            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();}
        }else {
            // Only the first matching row is consulted. A row whose isJoinedToGroup is anything
            // but 1 gets neither the listener nor the archive catch-up.
            if (chatList.get(0).getIsJoinedToGroup()==1){
                multiUserChatLight.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());

                // This stored timestamp is the lower bound of the archive query. Both
                // addRoomToChatList and updateGroupLastMessageReceivedTime move it.
                long lastMessageTimeStamp = chatList.get(0).getLastReceivedMessageTimeStamp();
                MamManager mamManager = RoosterConnectionService.INSTANCE.geMamManager();

                MamManager.MamQueryArgs mamQueryArgs = MamManager.MamQueryArgs.builder()
                        .limitResultsToJid(multiUserChatLight.getRoom())
                        .limitResultsSince(new Date(lastMessageTimeStamp+1))
                        .build();

                MamManager.MamQuery mamQuery = null;
                try {
                    // A single query is made with no page size set, so only the messages in the
                    // result page the server returns are handled here. No further pages are
                    // requested.
                    mamQuery = mamManager.queryArchive(mamQueryArgs);
                    if (mamQuery.getMessageCount()>0){
                        List<Message> messageList = mamQuery.getMessages();
                        for (Message message:messageList){
                            // Archived messages go through the same listener as live traffic, so
                            // they share one processing and storage path.
                            RoosterConnectionService.INSTANCE.getMessageListener().processMessage(message);
                        }
                        // The timestamp is advanced only when at least one archived message came
                        // back. An empty result leaves it unchanged, so the next call asks for the
                        // same window.
                        ChatModel.get(MyApplication.getContext()).updateLastReceivedMessageTimeStamp(multiUserChatLight.getRoom().toString());
                    }
                } catch (SmackException.NoResponseException e) {
                    e.printStackTrace();
                } catch (XMPPException.XMPPErrorException e) {
                    e.printStackTrace();
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                } catch (SmackException.NotLoggedInException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Leaves a classic MUC room by sending an unavailable presence to the occupant JID
     * room/nickname, with the nickname stripped the same way joinToACommunity builds it. Returns
     * true once the stanza has been handed to sendStanza, without waiting for the server. Returns
     * false only when the room or nickname fails JID preparation.
     */
    public static boolean leaveFromRoom(String roomId){
        MyApplication context = MyApplication.getContext();
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try {
            String nickName = Utilities.removeEmojiAndSymbolFromString(prefManager.getName());
            // The occupant JID is built by joining text with a slash, so roomId must be a bare
            // room JID without its own resource.
            Jid jids = JidCreate.from(roomId +"/"+nickName);
            Resourcepart roomnickname = Resourcepart.from(nickName);

            Presence presence =new Presence(Presence.Type.unavailable);
            presence.setTo(jids);
            RoosterConnectionService.INSTANCE.sendStanza(presence);
            LoggerHelper.e("PRESENCE_GROUP",presence.toXML("").toString());

            return true;
        } catch ( XmppStringprepException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops this app's dispatch of messages from the room, then asks the server to take the user
     * out through MultiUserChatLight.leave. The local chat row and group record are not changed
     * here. Failures are printed only, so a failed leave leaves the listener already removed.
     */
    public static void leaveFromMUCLightGroup(String roomJid){
        MyApplication context = MyApplication.getContext();
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try {
            MultiUserChatLightManager    muclight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager();;
            MultiUserChatLight multiUserChatLight = muclight.getMultiUserChatLight( JidCreate.entityBareFrom(roomJid));
            // The listener is removed before leave, so messages arriving while the leave request
            // is in flight are no longer dispatched by this room object.
            multiUserChatLight.removeMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            multiUserChatLight.leave();
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        }
    }

    public static void joinToRooms(){}

    /**
     * Diagnostic only. Logs how many groups GroupModel holds and, for each index, the size of that
     * group's member list, or 0 when the list is null. No state changes.
     */
    public static void getRoomsCount(){
        List<Group> groups = GroupModel.get().getGroups();
        LoggerHelper.d("GROUPS_COUNT",""+groups.size());
        if (groups!=null){
            for (int i=0;i<groups.size();i++){
                if (groups.get(i).getGroupMembersList()!=null)
                    LoggerHelper.e("MEMBERS_COUNT","i = "+i+" :: "+groups.get(i).getGroupMembersList().size());
                else
                    LoggerHelper.e("MEMBERS_COUNT","i = "+i+" :: "+0);
            }
        }
    }

    /**
     * Posts the user id and selected language to the backend user-groups endpoint at LOW priority.
     * All the work happens in parseNetworkResponse, which runs parseGroupsInfo on Volley's worker
     * thread before the empty success listener. The error listener only logs. Returns at once if
     * the application context is not yet available.
     */
    public static void syncGroupsInfo(){
        if (MyApplication.getContext()==null){ return; }

        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        String url ="https://api-host.example/api/cc-user/showusergroups";
        JSONObject jsonobject = new JSONObject();

        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were set before it.
        try {
            jsonobject.put("userID",prefManager.getUserid());
            jsonobject.put("user_Selected_Languageid",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,url, jsonobject,
                response -> {}, error -> LoggerHelper.e("GROUPS_SYNC",": FAILED")
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The token is read each time Volley builds the headers, so a token stored in
                // PrefManager after the request was queued but before dispatch is the one sent.
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
            @Override
            public Priority getPriority() {
                // LOW priority lets other queued requests of higher priority be dispatched ahead
                // of this sync.
                return Priority.LOW;
            }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes with the charset from the response's Content-Type, falling back to
                    // UTF-8 when none is given.
                    String jsonString =new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = new JSONObject(jsonString);
                    // Runs the database writes on the Volley worker thread. parseGroupsInfo
                    // catches its own JSONExceptions, so only a body that is not a JSON object
                    // becomes a ParseError and reaches the error listener.
                    parseGroupsInfo(result);
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response)); }
                catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Applies the backend group list to local storage. It proceeds only when success reads true.
     * Each entry whose group xmpp id contains the app's XMPP host text gets its chat row created
     * or refreshed through addRoomToChatList and its group record rewritten through
     * updateGroupInfo. The updateGroupsJoinedStatus preference decides whether joined state is
     * recomputed: updateJoinedStatus is true only while that preference is still false.
     */
    public static void parseGroupsInfo(JSONObject response){
        try {
            // On Android's org.json, getString converts a JSON boolean to text, so both true and
            // "true" pass the check below. A missing success key throws and skips the whole list.
            String status = response.getString("success");
            if(status.equals("true")){
                LoggerHelper.e("parseNetworkResponse","UPDATING GROUPS INFO");
                PrefManager prefManager = PrefManager.getInstance();
                boolean updateGroupJoiningStatus = prefManager.getUpdateGroupsJoinedStatus();
                try {
                    Gson gson = new Gson();
                    // Type token for a List of String, used to decode the followers list, which
                    // arrives as JSON array text inside a string field.
                    Type type = new TypeToken<List<String>>(){}.getType();

                    JSONArray datalist = response.getJSONArray("data");
                    for (int i = 0; i < datalist.length(); i++) {
                      try {
                        JSONObject dataobj = datalist.getJSONObject(i);

                        // Entries without the host text, for example rooms on another service, are
                        // skipped entirely and keep no local row.
                        if (dataobj.getString("groupxmppid").contains("xmpp-host.example")){
                            String groupIcon = dataobj.getString("groupIcon");
                            String roomJid =String.valueOf(dataobj.getString("groupxmppid"));
                            String roomName =String.valueOf(dataobj.getString("groupname"));
                            if (groupIcon==null)
                                groupIcon = "";

                            // addRoomToChatList returns true only when it inserted a new row, so
                            // the followers check runs just for groups first seen in this sync.
                            if (addRoomToChatList(roomJid,roomName,groupIcon)){
                                if (dataobj.has("followersChatList") && !dataobj.isNull("followersChatList")){
                                    List<String> followersList = new ArrayList<>();
                                    followersList = gson.fromJson(dataobj.getString("followersChatList"),type);
                                    // An empty list or one without the current user id leaves the
                                    // group's status as addRoomToChatList stored it.
                                    if (followersList.size()>0 && followersList.contains(PrefManager.getInstance().getUserid())){
                                        ChatModel.get(MyApplication.getContext()).moveGroupStatus(dataobj.getString("groupxmppid"),1);
                                    }
                                }
                            }
                            // The first sync after the preference is false recomputes joined state
                            // for every listed group. Later syncs only refresh the group records.
                            if (!updateGroupJoiningStatus)
                                updateGroupInfo(dataobj,prefManager.getUserid(),true);
                            else
                                updateGroupInfo(dataobj,prefManager.getUserid(),false);
                        }
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The flag is set after the loop. A JSONException in one entry skips only that
                // entry, so the remaining groups are still processed.
                prefManager.setUpdateGroupsJoinedStatus(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a Group record from one backend group object and passes it to
     * GroupModel.updateGroupInfo. Member, admin and joined-user fields arrive as JSON array text
     * and are decoded by Gson into string lists. ownerId counts as admin when it appears in the
     * admin list. With updateJoinedStatus true, it also refreshes the chat row's name and icon. It
     * marks the row joined, and attaches the room listener, when the joined list is empty or
     * contains the current user.
     */
    public static void updateGroupInfo(JSONObject jsonObject, String ownerId, boolean updateJoinedStatus){
        try {
            // Each of these seven getString calls throws JSONException when its key is missing.
            // The catch at the end then skips both the group update and the chat-row update.
            String roomJid = jsonObject.getString("groupxmppid");
            String roomName = jsonObject.getString("groupname");
            String memberIds = jsonObject.getString("groupUserId");
            String adminIds = jsonObject.getString("groupAdminId");
            String groupID = jsonObject.getString("groupID");
            String groupIcon = jsonObject.getString("groupIcon");
            String createdUserId = jsonObject.getString("groupCreatedUserID");
            Gson gson2 = new Gson();
            Type type2 = new TypeToken<List<String>>(){}.getType();
            List<String> groupJoinedUserIds = new ArrayList<>();
            // A missing or JSON-null joined list stays an empty list, which the joined test
            // further down treats as joined.
            if (jsonObject.has("groupJoinedUserId") && !jsonObject.isNull("groupJoinedUserId"))
                groupJoinedUserIds = gson2.fromJson(jsonObject.getString("groupJoinedUserId"),type2);


            List<String> tempArr = gson2.fromJson(adminIds,type2);
            boolean _isGroupAdmin=false;
            // Example: admin list ["u1","u2"] with ownerId "u2" gives index 1 and admin flag 1.
            // With ownerId "u3" the index is -1 and the flag is 0.
            if (tempArr.indexOf(ownerId)!=-1)
                _isGroupAdmin = true;

            Group group = new Group(roomJid,roomName,groupIcon,gson2.fromJson(memberIds,type2),_isGroupAdmin? 1:0,1,0);
            group.setGroupID(groupID);
            group.setGroupCreatedUserID(createdUserId);
            // The cast holds because the default is an ArrayList and Gson builds an ArrayList when
            // asked for a List type.
            group.setGroupJoinedUserId((ArrayList<String>) groupJoinedUserIds);
            GroupModel.get().updateGroupInfo(group);

            if (updateJoinedStatus){
                List<Chat> chatList =   ChatModel.get(MyApplication.getContext()).getChatsByJid(roomJid);
                // Requires a chat row for roomJid to exist already. Callers create it first
                // through addRoomToChatList or checkAndCreateGroup, since an empty result makes
                // get(0) throw, and only JSONException is caught here.
                Chat tempChat = chatList.get(0);
                tempChat.setName(roomName);
                tempChat.setProfilePic(jsonObject.getString("groupIcon"));
                boolean joinedStatus = false;
                // Example: joined list ["a","b"] with current user "c" gives 0 and attaches no
                // listener. An empty list, or ["a","c"], gives 1 and attaches the listener.
                if (groupJoinedUserIds == null || groupJoinedUserIds.size() <= 0 || groupJoinedUserIds.contains(PrefManager.getInstance().getUserid())){
                    joinedStatus = true;
                    addMucLightMessageListener(roomJid);
                }
                tempChat.setIsJoinedToGroup(joinedStatus ? 1:0);
                // Writes the name, icon and joined flag together through updateProfileInfo, so the
                // three stay consistent in the row.
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(tempChat);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first stored group for groupJid and asks ChatModel for the chats matching its
     * member ids, returning whatever string that query builds. Returns an empty string when no
     * group is stored. Any failure inside the query is rethrown as a bare Exception with no
     * message or cause.
     */
    public static String getRoomMembers(String groupJid)throws Exception {
        List<Group> groups = GroupModel.get().getGroupsByJid(groupJid);
        if(groups.size() > 0){
            List<String> members = groups.get(0).getGroupMembersList();

            try {
                return ChatModel.get(MyApplication.getContext()).queryChatsByMulitpleIDS(members.toArray(new String[0]));
            } catch (Exception sqlException) {
                throw new Exception();
            }
        }
        return "";
    }

    /**
     * Sends a message to jid that carries only a ReadReceipt extension built from extra, with YES
     * when isReplied is true and NO otherwise. No body and no delivery-receipt request are added.
     */
    public static void sendReadReceiptMessage(String jid, String extra, boolean isReplied){
        EntityBareJid jidObject = null;
        try {
            jidObject = JidCreate.entityBareFrom(jid);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }

        Message message = new Message(jidObject);
        if (isReplied)
            message.addExtension(new ReadReceipt(extra, "YES"));
        else
            message.addExtension(new ReadReceipt(extra, "NO"));
        RoosterConnectionService.INSTANCE.sendStanza(message);
    }

    /**
     * Delegates to ChatModel to update the last-received timestamps of group chats.
     * checkAndCreateGroup uses those values as the lower bound of its archive query, so moving
     * them changes how much history a later catch-up replays.
     */
    public static void updateGroupLastMessageReceivedTime(){
        ChatModel.get(MyApplication.getContext()).updateGroupsLastReceivedMessageTimeStamp();
    }

    /**
     * Sends a delete instruction whose body is the Gson JSON of a MessageInfoExtension of type
     * DELETE, holding the target stanza id and the local message id. One-on-one chats use a
     * chat-type message sent through a chat2 Chat. Every other contact type uses a groupchat
     * message sent to the MUC Light room. Connection failures are logged and dropped, with no
     * retry or local state change.
     */
    public static void deleteMessageForEveryone(String messageID, String chatIds, String
            messageStanzaId, String extra, Chat.ContactType isGroup){
        MyApplication context = MyApplication.getContext();
        EntityBareJid jidObject = null;
        try {
            jidObject = JidCreate.entityBareFrom(chatIds);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        MultiUserChatLight muc = null;
        try {
            MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DELETE);
            // The target is named by its stanza id, so receivers match it against the id of the
            // message they received.
            messageInfoExtension.setDeleteMessageID(messageStanzaId);
            //sender message
            Message message;
            // Any contact type other than ONE_ON_ONE falls to the MUC Light branch, which is why
            // community deletes have their own method below.
            if (isGroup== Chat.ContactType.ONE_ON_ONE){
                message = new Message(jidObject, Message.Type.chat);
                messageInfoExtension.setMessage(messageID);
                message.setBody(new Gson().toJson(messageInfoExtension));
            }else {
                message = new Message(jidObject, Message.Type.groupchat);
                messageInfoExtension.setMessage(messageID);
                message.setBody(new Gson().toJson(messageInfoExtension));
                MultiUserChatLightManager    muclight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager();;
                muc = muclight.getMultiUserChatLight(jidObject);
            }

            LoggerHelper.e("STANZA ID : ","SENT -> "+message.getStanzaId()+" :: "+message.getBody());
            org.jivesoftware.smack.chat2.Chat chat = 	RoosterConnectionService.INSTANCE.getChatManager().chatWith(jidObject);
            if (isGroup==Chat.ContactType.ONE_ON_ONE){
                if(chat!=null)
                    chat.send(message);
            }else {
                // For groups the message goes through the MUC Light room object, so it is
                // addressed to the room and not to a single user.
                muc.sendMessage(message);
            }
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG,e.getMessage());
        }
    }

    public static void sendMessage(String messageBody, String chatJid, boolean isReplied, String
                                   repliedMessageID, String prefLangCode, Chat.ContactType isGroupMessage, String messageId) {
        try {
            if (isGroupMessage==Chat.ContactType.ONE_ON_ONE){
                if (isReplied)
                    chatRoomService.sendReplyMessage(messageBody, chatJid, repliedMessageID, messageId);
                else
                    chatRoomService.sendMessageOneToOne(messageBody, chatJid,messageId);
            }else if (isGroupMessage==Chat.ContactType.GROUP){
                if (isReplied)
                    chatRoomService.sendGroupReplyMessage(messageBody, chatJid, repliedMessageID, messageId);
                else
                    chatRoomService.sendGroupMessage(messageBody, chatJid,messageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses only between the community reply and plain variants based on isReplied. The contact
     * type plays no part, and exceptions from the implementation are printed and dropped.
     */
    public static void sendMessageToCommunity(String messageBody, String chatJid, boolean isReplied, String
            repliedMessageID, String prefLangCode, Chat.ContactType isGroupMessage, String messageId) {
        try {
            if (isReplied)
                chatRoomService.sendCommunityReplyMessage(messageBody, chatJid, repliedMessageID, messageId);
            else
                chatRoomService.sendCommunityMessage(messageBody, chatJid,messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Community counterpart of deleteMessageForEveryone. It builds the same DELETE body, but
     * always as a groupchat message sent through the classic MultiUserChat for the room.
     */
    public static void deleteMessageForEveryoneInCommunity(String messageID, String chatIds, String
            messageStanzaId, String extra, Chat.ContactType isGroup){
        MyApplication context = MyApplication.getContext();
        EntityBareJid jidObject = null;
        try {
            jidObject = JidCreate.entityBareFrom(chatIds);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        MultiUserChat muc = null;
        try {
            MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DELETE);
            messageInfoExtension.setDeleteMessageID(messageStanzaId);
            //sender message
            Message message;

            message = new Message(jidObject, Message.Type.groupchat);
            messageInfoExtension.setMessage(messageID);
            message.setBody(new Gson().toJson(messageInfoExtension));
            muc = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(jidObject);

            LoggerHelper.e("STANZA ID : ","SENT -> "+message.getStanzaId()+" :: "+message.getBody());
            org.jivesoftware.smack.chat2.Chat chat = 	RoosterConnectionService.INSTANCE.getChatManager().chatWith(jidObject);
            muc.sendMessage(message);
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG,e.getMessage());
        }
    }

    /**
     * Re-sends a stored text message under its original stanza id. The body is rebuilt with the
     * current preferred translation language and display name, a delivery receipt request is
     * attached, and the message is registered with addAcknowledgementFromServer before it is sent.
     * An isGroupMessage of 0 means one-on-one; any other value sends to the MUC Light room. After
     * a successful send, the delivery receipt id is stored against the stanza id.
     */
    public static void reSendTextMessage(String messageText, String chatId, String stanzaId, int isGroupMessage){

        MyApplication context = MyApplication.getContext();
        EntityBareJid jidObject = null;
        try {
            jidObject = JidCreate.entityBareFrom(chatId);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        Message message;
        String deliveryReceiptId;
        try {
            MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
            messageInfoExtension.setPrefLangCode(PrefManager.getInstance().getPreferredTranslationLanguageCode());
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
            messageInfoExtension.setSenderName(PrefManager.getInstance().getName());
            //sender message
            if (isGroupMessage==0){
                message = new Message(jidObject, Message.Type.chat);
                // Reusing the stored stanza id keeps the resent message tied to the existing local
                // row and to any receipts for it.
                message.setStanzaId(stanzaId);
                messageInfoExtension.setMessage(messageText);
                message.setBody(new Gson().toJson(messageInfoExtension));

                //request for delivery ACK
                deliveryReceiptId = DeliveryReceiptRequest.addTo(message);
                RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(message);
                org.jivesoftware.smack.chat2.Chat chat = 	RoosterConnectionService.INSTANCE.getChatManager().chatWith(jidObject);
                chat.send(message);
            }else {
                message = new Message(jidObject, Message.Type.groupchat);
                message.setStanzaId(stanzaId);
                messageInfoExtension.setMessage(messageText);
                message.setBody(new Gson().toJson(messageInfoExtension));
                deliveryReceiptId = DeliveryReceiptRequest.addTo(message);
                RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(message);
                MultiUserChatLightManager    muclight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager();
                MultiUserChatLight muc = muclight.getMultiUserChatLight(jidObject);
                muc.sendMessage(message);
            }

            LoggerHelper.e("DELIVERYID : ",messageText+" :: "+deliveryReceiptId);
            LoggerHelper.e("STANZA ID : ",message.getStanzaId());

            // Reached only when sending did not throw. After a connection failure, the row's
            // delivery id is left as it was.
            ChatMessagesDAO.get(context).updateMessageDeliveryID(stanzaId, deliveryReceiptId);

        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG,e.getMessage());
        }
    }

    /**
     * Routes a location share. ONE_ON_ONE goes to the one-on-one sender and every other contact
     * type to the group sender. Exceptions from the implementation are printed and dropped.
     */
    public static void shareLocation(String chatJid, String messageText, String latLon, String prefLangCode, Chat.ContactType isGroupMessage) {

        try {
            if (isGroupMessage==Chat.ContactType.ONE_ON_ONE)
                chatRoomService.sendLocationOneToOne(chatJid, messageText, latLon);
            else
                chatRoomService.sendLocationGroup(chatJid, messageText, latLon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always uses the community location sender, whatever contact type is passed.
     */
    public static void shareLocationCommunity(String chatJid, String messageText, String latLon, String prefLangCode, Chat.ContactType isGroupMessage) {
        try {
            chatRoomService.sendLocationCommunity(chatJid, messageText, latLon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a YouTube link with its preview JSON. ONE_ON_ONE goes to the one-on-one sender and
     * every other contact type to the group sender. Failures are printed only.
     */
    public static void sendYoutubeLink(String messageText,JSONObject jsonObject,String chatJid, String prefLangCode, Chat.ContactType isGroupMessage){

        try {
            if (isGroupMessage==Chat.ContactType.ONE_ON_ONE)
                chatRoomService.sendYoutubeLinkOneToOne(messageText,jsonObject,chatJid);
            else
                chatRoomService.sendYoutubeLinkGroup(messageText,jsonObject,chatJid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always uses the community YouTube sender. Failures are printed only.
     */
    public static void sendYoutubeLinkCommunity(String messageText,JSONObject jsonObject,String chatJid, String prefLangCode, Chat.ContactType isGroupMessage){

        try {
            chatRoomService.sendYoutubeLinkCommunity(messageText,jsonObject,chatJid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes a shared contact's numbers, name and image bytes. ONE_ON_ONE goes to the one-on-one
     * sender and every other contact type to the group sender.
     */
    public static void sendContact(String contactNumbers, String contactName, byte[] image, String chatJid, String prefLangCode, Chat.ContactType isGroupMessage) {

        try {
            if (isGroupMessage==Chat.ContactType.ONE_ON_ONE)
                chatRoomService.sendContactOneToOne(contactNumbers, contactName, image, chatJid);
            else
                chatRoomService.sendContactGroup(contactNumbers, contactName, image, chatJid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always uses the community contact sender, whatever contact type is passed.
     */
    public static void sendContactCommunity(String contactNumbers, String contactName, byte[] image, String chatJid, String prefLangCode, Chat.ContactType isGroupMessage) {

        try {
            chatRoomService.sendContactCommunity(contactNumbers, contactName, image, chatJid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks group or one-on-one forwarding from the boolean alone. The implementation receives
     * only the ChatMessage and the prepared extension.
     */
    public static void forwardMediaMessage(ChatMessage message, String chatJid, boolean isGroupMessage, MessageInfoExtension messageInfoExtension) {
        try {
            if (isGroupMessage)
                chatRoomService.sendForwardMessageGroup(message, messageInfoExtension);
            else
                chatRoomService.sendForwardMessageOneToOne(message, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always forwards through the community sender, whatever the boolean says.
     */
    public static void forwardMediaMessageCommunity(ChatMessage message, String chatJid, boolean isGroupMessage, MessageInfoExtension messageInfoExtension) {
        try {
            chatRoomService.sendForwardMessageCommunity(message, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, without saving, an outgoing file row for an upload that has just started: PENDING
     * delivery, STARTED file status, progress 0, the file's byte length as size, and its name
     * without extension. The content text and Type depend on the file kind. A kind not listed, for
     * example LOCATION if one exists, leaves empty text and a null Type.
     */
    public static ChatMessage prepareMessage(File file, FileTypes.FILE_TYPES file_type, boolean isGroup, String chatJid){
        String messageContent = "";
        ChatMessage.Type mMessageType = null;
        ChatMessage.DeliveryReport status = ChatMessage.DeliveryReport.PENDING;
        // File.length returns 0 for a missing file, so such a row records size "0" rather than
        // failing.
        String filesize = ""+file.length();

        if (file_type == FILE_TYPES.IMAGE){
            messageContent = "Sent an Image";
            mMessageType = ChatMessage.Type.IMAGE_SENT;
        }else if(file_type ==  FILE_TYPES.BUSINESS_CARD){
            messageContent = "Sent a Business Card";
            mMessageType = ChatMessage.Type.BUSINESS_CARD_SENT;
        }
        else if(file_type ==  FILE_TYPES.GIF){
            messageContent = "Sent a Gif";
            mMessageType = ChatMessage.Type.GIF_SENT;
        }
        else if(file_type == FILE_TYPES.REC_VIDEO){
            messageContent = "Sent a Video";
            mMessageType = ChatMessage.Type.VIDEO_SENT;
        }else if(file_type == FILE_TYPES.GALLERY_VIDEO){
            messageContent = "Sent a Video";
            mMessageType = ChatMessage.Type.GALLERY_VIDEO_SENT;
        }else if(file_type == FILE_TYPES.REC_AUDIO) {
            messageContent = "Sent an Audio";
            mMessageType = ChatMessage.Type.AUDIO_SENT;
        }else if(file_type == FILE_TYPES.GALLERY_AUDIO) {
            messageContent = "Sent an Audio";
            mMessageType = ChatMessage.Type.GALLERY_AUDIO_SENT;
        }
        else if(file_type == FILE_TYPES.DOCUMENT) {
            messageContent = "Sent an Document";
            mMessageType = ChatMessage.Type.DOCUMENT_SENT;
        }else if(file_type == FILE_TYPES.PDF) {
            messageContent = "Sent a PDF file";
            mMessageType = ChatMessage.Type.PDF_SENT;
        }

        // A new Smack Message gets a generated stanza id. Its only use is to supply that id to
        // both id arguments of the ChatMessage.
        Message message = new Message();
        ChatMessage mMessage = new ChatMessage(messageContent,  System.currentTimeMillis(), mMessageType, chatJid, status, message.getStanzaId(), message.getStanzaId(),RoosterConnectionService.INSTANCE.getPrefManager().getName());
        mMessage.setAttachmentPath(file.getAbsolutePath());
        mMessage.setFileStatus(ChatMessage.FileStatus.STARTED);
        mMessage.setProgress(0);
        mMessage.setFilesize(filesize);
        if (isGroup)
            mMessage.setIsGroupMessage(1);
        else
            mMessage.setIsGroupMessage(0);

        // Stored without extension here, while the sendMediaMessage overload taking a URL stores
        // the full file name.
        mMessage.setFileName(stripExtension(String.valueOf(file.getName())));

        return mMessage;
    }

    /**
     * Saves the prepared row and returns it with its database id set, or null when addMessage
     * reports -1. The page count is stored only when positive, so 0 leaves it unset.
     */
    public static ChatMessage addFileMessageToDB(File file, FILE_TYPES file_type, boolean isGroup, String chatJid, int pageCount){

        ChatMessage message=null;
        ChatMessage mMessage = prepareMessage(file, file_type,isGroup,chatJid);
        if (pageCount>0)
            mMessage.setPageCount(""+pageCount);

        long id = ChatMessagesDAO.get(MyApplication.getContext()). addMessage(mMessage, FROM_ACTIVITY);
        if (id !=-1){
            // The long row id is narrowed to int for the in-memory message.
            mMessage.setPersistID((int) id);
            message = mMessage;
        }

        return message;
    }

    /**
     * Same as the page-count overload, but records businessId as the business url. No page count
     * is set.
     */
    public static ChatMessage addFileMessageToDB(File file, FILE_TYPES file_type, boolean isGroup, String chatJid, String businessId){


        ChatMessage message=null;
        ChatMessage mMessage = prepareMessage(file, file_type,isGroup,chatJid);
        mMessage.setBusinessUrl(businessId);

        long id = ChatMessagesDAO.get(MyApplication.getContext()). addMessage(mMessage, FROM_ACTIVITY);
        if (id !=-1){
            mMessage.setPersistID((int) id);
            message = mMessage;
        }

        return message;
    }

    /**
     * Cuts at the last dot only. "report.v2.pdf" gives "report.v2", "notes" stays "notes", and
     * ".hidden" gives an empty string.
     */
    static String stripExtension(String str) {
        // Handle null case specially.

        if (str == null) return null;

        // Get position of last '.'.

        int pos = str.lastIndexOf(".");

        // If there wasn't any '.' just return the string as is.

        if (pos == -1) return str;

        // Otherwise return the string, up to the dot.

        return str.substring(0, pos);
    }

    /**
     * Sends an already stored, uploaded file message. It builds a MessageInfoExtension with the
     * file url and size and, for each file kind, its type and extras: duration for recorded video
     * and both audio kinds, file name for documents and PDFs, page count for PDFs, business url
     * for cards. Gallery video carries no duration. Any failure from the implementation is printed
     * only.
     */
    public static void sendMediaMessage(ChatMessage message,FILE_TYPES file_types, int duration, boolean isGroup, int pageCount,String businessUrl){
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setFileUrl(message.getFileurl());

        if (file_types==FILE_TYPES.IMAGE){
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.IMAGE.toString());
            // In groups the thumbnail field carries the user's profile thumbnail from PrefManager,
            // while one-on-one chats use the message's own thumbnail.
            if (isGroup)
                messageInfoExtension.setThumbnailUrl(PrefManager.getInstance().getProfileThumbnail());
            else
                messageInfoExtension.setThumbnailUrl(message.getThumbnailUrl());
        }else if(file_types ==  FILE_TYPES.BUSINESS_CARD){
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.BUSINESS_CARD.toString());
            messageInfoExtension.setBusinessUrl(businessUrl);
            messageInfoExtension.setThumbnailUrl(message.getThumbnailUrl());
        }
        else if(file_types ==  FILE_TYPES.GIF){
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GIF.toString());
            messageInfoExtension.setThumbnailUrl(message.getThumbnailUrl());
        }
        else if(file_types == FILE_TYPES.REC_VIDEO){
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.VIDEO.toString());
            messageInfoExtension.setDuration(duration + "");
        }else if(file_types == FILE_TYPES.GALLERY_VIDEO){
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_VIDEO.toString());
        }else if(file_types == FILE_TYPES.REC_AUDIO) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setDuration(duration + "");
        }else if(file_types == FILE_TYPES.GALLERY_AUDIO) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_AUDIO.toString());
            messageInfoExtension.setDuration(duration + "");
        }else if(file_types == FILE_TYPES.DOCUMENT) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DOCUMENT.toString());
            messageInfoExtension.setFileName(message.getFileName());
        }
        else if(file_types == FILE_TYPES.PDF) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.PDF.toString());
            messageInfoExtension.setPageCount(pageCount +"");
            messageInfoExtension.setFileName(message.getFileName());
        }
        messageInfoExtension.setFileSize(message.getFilesize());
        // For PDF rows the page count is also copied onto the ChatMessage, as text, before it is
        // handed to the sender.
        if (message.getType()== ChatMessage.Type.PDF_SENT){
            message.setPageCount(pageCount+"");
        }
        try {
            if (isGroup)
                chatRoomService.sendMediaMessageGroup(message, messageInfoExtension);
            else
                chatRoomService.sendMediaMessageOneToOne(message, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a ChatMessage with an extension the caller has already built. resendPendingMessages
     * uses it for finished uploads. The route depends only on isGroupMessage.
     */
    public static void sendFileMessage(ChatMessage message, String chatJid, boolean isGroupMessage, MessageInfoExtension messageInfoExtension) {
        try {
            if (isGroupMessage)
                chatRoomService.sendMediaMessageGroup(message, messageInfoExtension);
            else
                chatRoomService.sendMediaMessageOneToOne(message, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new outgoing row for a file already uploaded to fileURL and sends it: COMEPLETED
     * status, PENDING delivery, null stanza ids, the local path, the file length and the full file
     * name. The row is not saved here. BUSINESS_CARD and any other kind not listed leave empty
     * text, a null Type, an empty size, and an extension holding only the url.
     */
    public static void sendMediaMessage(String fileURL, String path, FILE_TYPES file_types, String chatJid, File file, int duration, int pageCount, boolean isGroup){


        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setFileUrl(fileURL);
        String messageContent = "";
        ChatMessage.Type mMessageType = null;
        ChatMessage.DeliveryReport status = ChatMessage.DeliveryReport.PENDING;
        String filesize = "";

        if (file_types==FILE_TYPES.IMAGE){
            messageContent = "Sent an Image";
            mMessageType = ChatMessage.Type.IMAGE_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.IMAGE.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types ==  FILE_TYPES.GIF){
            messageContent = "Sent a Gif";
            mMessageType = ChatMessage.Type.GIF_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GIF);
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.REC_VIDEO){
            messageContent = "Sent a Video Note";
            mMessageType = ChatMessage.Type.VIDEO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.VIDEO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.GALLERY_VIDEO){
            messageContent = "Sent a Video";
            mMessageType = ChatMessage.Type.GALLERY_VIDEO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_VIDEO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.REC_AUDIO) {
            messageContent = "Sent an Audio";
            mMessageType = ChatMessage.Type.AUDIO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setDuration(duration+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.GALLERY_AUDIO) {
            messageContent = "Sent an Audio Note";
            mMessageType = ChatMessage.Type.GALLERY_AUDIO_SENT;
            // Gallery audio goes out with the AUDIO extension type here, the same as recorded
            // audio.
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setDuration(duration+"");
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.DOCUMENT) {
            messageContent = "Sent a Document";
            mMessageType = ChatMessage.Type.DOCUMENT_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DOCUMENT.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setFileName(file.getName());
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.PDF) {
            messageContent = "Sent a PDF file";
            mMessageType = ChatMessage.Type.PDF_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.PDF.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setPageCount(pageCount +"");
            messageInfoExtension.setFileName(file.getName());
            filesize = ""+file.length();
        }

        // Both stanza id arguments are null here, unlike prepareMessage.
        ChatMessage mMessage = new ChatMessage(messageContent,  System.currentTimeMillis(), mMessageType, chatJid, status, null, null,RoosterConnectionService.INSTANCE.getPrefManager().getName());
        mMessage.setAttachmentPath(path);
        mMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
        mMessage.setFileurl(fileURL);
        mMessage.setFilesize(filesize);

        if (isGroup)
            mMessage.setIsGroupMessage(1);
        else
            mMessage.setIsGroupMessage(0);

        mMessage.setFileName(file.getName());
        LoggerHelper.e("FILE_NAME",file.getName());
        // The page count is copied onto the row only for PDFs, matching the extension's page
        // count.
        if (mMessage.getType()== ChatMessage.Type.PDF_SENT){
            mMessage.setPageCount(pageCount+"");
        }

        try {
            if (isGroup)
                chatRoomService.sendNewMediaMessageGroup(mMessage, messageInfoExtension);
            else
                chatRoomService.sendNewMediaMessageOneToOne(mMessage, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same construction as the preceding sendMediaMessage, but always sent through
     * sendNewMediaMessageCommunity. isGroup only sets the row's group flag.
     */
    public static void sendMediaMessageToCommunity(String fileURL,  String path,  FILE_TYPES file_types,  String chatJid, File file, int duration, int pageCount, boolean isGroup){
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setFileUrl(fileURL);
        String messageContent = "";
        ChatMessage.Type mMessageType = null;
        ChatMessage.DeliveryReport status = ChatMessage.DeliveryReport.PENDING;
        String filesize = "";

        if (file_types==FILE_TYPES.IMAGE){
            messageContent = "Sent an Image";
            mMessageType = ChatMessage.Type.IMAGE_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.IMAGE.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types ==  FILE_TYPES.GIF){
            messageContent = "Sent a Gif";
            mMessageType = ChatMessage.Type.GIF_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GIF);
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.REC_VIDEO){
            messageContent = "Sent a Video Note";
            mMessageType = ChatMessage.Type.VIDEO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.VIDEO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.GALLERY_VIDEO){
            messageContent = "Sent a Video";
            mMessageType = ChatMessage.Type.GALLERY_VIDEO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_VIDEO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.REC_AUDIO) {
            messageContent = "Sent an Audio";
            mMessageType = ChatMessage.Type.AUDIO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setDuration(duration+"");
            filesize = ""+file.length();
        }else if(file_types == FILE_TYPES.GALLERY_AUDIO) {
            messageContent = "Sent an Audio Note";
            mMessageType = ChatMessage.Type.GALLERY_AUDIO_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setDuration(duration+"");
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.DOCUMENT) {
            messageContent = "Sent a Document";
            mMessageType = ChatMessage.Type.DOCUMENT_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DOCUMENT.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setFileName(file.getName());
            filesize = ""+file.length();
        }
        else if(file_types == FILE_TYPES.PDF) {
            messageContent = "Sent a PDF file";
            mMessageType = ChatMessage.Type.PDF_SENT;
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.PDF.toString());
            messageInfoExtension.setFileSize(file.length()+"");
            messageInfoExtension.setPageCount(pageCount +"");
            messageInfoExtension.setFileName(file.getName());
            filesize = ""+file.length();
        }


        ChatMessage mMessage = new ChatMessage(messageContent,  System.currentTimeMillis(), mMessageType, chatJid, status, null, null,RoosterConnectionService.INSTANCE.getPrefManager().getName());
        mMessage.setAttachmentPath(path);
        mMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);

        mMessage.setFileurl(fileURL);
        mMessage.setFilesize(filesize);
        if (isGroup)
            mMessage.setIsGroupMessage(1);
        else
            mMessage.setIsGroupMessage(0);
        mMessage.setFileName(file.getName());
        LoggerHelper.e("FILE_NAME",file.getName());
        if (mMessage.getType()== ChatMessage.Type.PDF_SENT){
            mMessage.setPageCount(pageCount+"");
        }
        try {
            chatRoomService.sendNewMediaMessageCommunity(mMessage, messageInfoExtension);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-sends the pending messages the DAO reports, either for groups or for one-on-one chats.
     * Text rows go through reSendTextMessage with their stored stanza id. File rows are sent only
     * when their upload finished, with an extension rebuilt from stored fields. Location and
     * contact rows go through the resend methods. Unfinished uploads and other row types are
     * skipped here. Each sender catches its own connection errors, so one failed row does not stop
     * the loop.
     */
    public static void resendPendingMessages(boolean isGroup){
        MyApplication context = MyApplication.getContext();
        List<ChatMessage> messageList;
        LoggerHelper.d("PENDING_STATUS","MESSAGE SENDING STARTED");
        if (isGroup)
            messageList = ChatMessagesDAO.get(context).getPendingGroupMessages();
        else
            messageList = ChatMessagesDAO.get(context).getPendingMessages();

        LoggerHelper.d("PENDING_MESSAGES"," :: "+messageList.size());

        if (messageList.size()>0){
            for(ChatMessage chatMessage:messageList){
                if (chatMessage.getType()== ChatMessage.Type.SENT){
                    // The stored 0/1 group flag is passed unchanged, and reSendTextMessage treats
                    // 0 as one-on-one.
                    ChatRoomService.reSendTextMessage(chatMessage.getMessage(), chatMessage.getContactJid(), chatMessage.getStanzaID(), chatMessage.getIsGroupMessage());
                }else if (chatMessage.getType()== ChatMessage.Type.IMAGE_SENT ||
                        chatMessage.getType()== ChatMessage.Type.GIF_SENT ||
                        chatMessage.getType()== ChatMessage.Type.PDF_SENT ||
                        chatMessage.getType()== ChatMessage.Type.AUDIO_SENT ||
                        chatMessage.getType()== ChatMessage.Type.GALLERY_AUDIO_SENT ||
                        chatMessage.getType()== ChatMessage.Type.VIDEO_SENT ||
                        chatMessage.getType()== ChatMessage.Type.BUSINESS_CARD_SENT ||
                        chatMessage.getType()== ChatMessage.Type.GALLERY_VIDEO_SENT ||
                        chatMessage.getType()== ChatMessage.Type.DOCUMENT_SENT) {
                    // Rows still uploading or failed are left alone until their upload reaches
                    // COMEPLETED.
                    if (chatMessage.getFileStatus()== ChatMessage.FileStatus.COMEPLETED){
                        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
                        messageInfoExtension.setFileUrl(chatMessage.getFileurl());
                        if (chatMessage.getType()== ChatMessage.Type.IMAGE_SENT)
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.IMAGE);
                        else if (chatMessage.getType()== ChatMessage.Type.GIF_SENT)
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GIF);
                        else if (chatMessage.getType()== ChatMessage.Type.VIDEO_SENT)
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.VIDEO);
                        else if (chatMessage.getType()== ChatMessage.Type.GALLERY_VIDEO_SENT)
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_VIDEO);
                        else if (chatMessage.getType()== ChatMessage.Type.AUDIO_SENT) {
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO);
                            // Audio rows are resent with duration "0", not the recorded length.
                            messageInfoExtension.setDuration("0");
                        }
                        else if (chatMessage.getType()== ChatMessage.Type.GALLERY_AUDIO_SENT) {
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_AUDIO);
                            messageInfoExtension.setDuration("0");
                        }
                        else if (chatMessage.getType()== ChatMessage.Type.DOCUMENT_SENT) {
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DOCUMENT);
                            messageInfoExtension.setFileName(chatMessage.getFileName());
                        }
                        else if (chatMessage.getType()== ChatMessage.Type.PDF_SENT) {
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.PDF);
                            messageInfoExtension.setPageCount(chatMessage.getPageCount());
                            messageInfoExtension.setFileName(chatMessage.getFileName());
                        }
                        else if(chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT) {
                            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.BUSINESS_CARD.toString());
                            messageInfoExtension.setBusinessUrl(chatMessage.getBusinessUrl());
                        }
                        messageInfoExtension.setFileSize(chatMessage.getFilesize());
                        LoggerHelper.d("RESEND FILE MESSAGE",chatMessage.getMessage());
                        // The group flag 1 is turned into the boolean route. The extension built
                        // above replaces whatever the first send carried.
                        sendFileMessage(chatMessage,FROM_ACTIVITY, chatMessage.getIsGroupMessage() == 1, messageInfoExtension);
                    }
                }else if (chatMessage.getType()== ChatMessage.Type.LOCATION_SENT){

                    MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
                    messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.LOCATION.toString());
                    messageInfoExtension.setLat(chatMessage.getLatitude());
                    messageInfoExtension.setLng(chatMessage.getLongitude());
                    // The stored reply flag 1 becomes "TRUE" and any other value "FALSE".
                    messageInfoExtension.setIsReplyMessage(chatMessage.getIsReplyMessage() == 1 ? "TRUE" : "FALSE");
                    try {
                        if (chatMessage.getIsGroupMessage() == 1)
                            chatRoomService.resendCMessageGroup(chatMessage, messageInfoExtension);
                        else
                            chatRoomService.resendMessageOneToOne(chatMessage, messageInfoExtension);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (chatMessage.getType()== ChatMessage.Type.CONTACT_SENT){

                    MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
                    messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.CONTACT.toString());
                    messageInfoExtension.setFirstName(chatMessage.getContactName() != null ? chatMessage.getContactName() : "");
                    messageInfoExtension.setNumbers(chatMessage.getContactNumber());
                    messageInfoExtension.setIsReplyMessage(chatMessage.getIsReplyMessage() == 1 ? "TRUE" : "FALSE");
                    try {
                        if (chatMessage.getIsGroupMessage() == 1)
                            chatRoomService.resendCMessageGroup(chatMessage, messageInfoExtension);
                        else
                            chatRoomService.resendMessageOneToOne(chatMessage, messageInfoExtension);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        LoggerHelper.e("PENDING_STATUS","MESSAGE SENDING COMPLTED");
    }

    /**
     * Inserts a GROUP chat row for a room not yet in the local table, or refreshes an existing
     * row's name and picture. A new row starts not joined, with both timestamps at now, and an
     * empty icon is stored as null. An existing row is rewritten only when the name or icon
     * differs or the chat is blocked. Returns true only for a new insert, and false when the row
     * existed or the application context is null.
     */
    public static boolean addRoomToChatList(String roomJid, String roomName, String custom_groupIcon){
        MyApplication context = MyApplication.getContext();

        if (context!=null) {
            List<Chat> chatList =   ChatModel.get(MyApplication.getContext()).getChatsByJid(roomJid);
            boolean addNotificationMessage = false;
            Chat mChat;

            if (chatList.size() == 0){
                mChat = new Chat(roomJid,"","",Chat.ContactType.GROUP,System.currentTimeMillis(),0,"OCCUPATION","CITY",custom_groupIcon.length()<=0?null:custom_groupIcon,roomName, ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT,null,null);
                mChat.setAccountType(AccountType.NULL);
                // Setting the last-received time to now makes checkAndCreateGroup's archive
                // catch-up start from insertion time, not from the room's whole history.
                mChat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
                mChat.setLastMessageTimeStamp(System.currentTimeMillis());
                // New rows start not joined. parseGroupsInfo and updateGroupInfo decide later
                // whether the user counts as joined.
                mChat.setIsJoinedToGroup(0);
                ChatModel.get(MyApplication.getContext()).addChat(mChat);
                addNotificationMessage = true;
            }else {
                mChat = chatList.get(0);
                // Example: stored icon null and incoming "" counts as a change, because null
                // differs from non-null. The row is rewritten and its icon becomes "", not null as
                // on insert.
                if (!mChat.getName().equals(roomName) || (mChat.getProfilePic() ==null && custom_groupIcon != null) || (mChat.getProfilePic() !=null && !mChat.getProfilePic().equals(custom_groupIcon)) || (mChat.getIsBlocked()==1)){
                    mChat.setName(roomName);
                    mChat.setProfilePic(custom_groupIcon);
                    // Unblocking restarts both timestamps at now, so a catch-up after unblocking
                    // skips what arrived while the chat was blocked.
                    if (mChat.getIsBlocked()==1){
                        mChat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
                        mChat.setLastMessageTimeStamp(System.currentTimeMillis());
                    }
                    mChat.setIsBlocked(0);
                    mChat.setAccountType(AccountType.NULL);
                    ChatModel.get(MyApplication.getContext()).updateProfileInfo(mChat);
                }
            }
            return addNotificationMessage;
        }
        return false;
    }

    /**
     * Broadcasts the app's new-message action, limited to this package through setPackage, so only
     * receivers inside the app get it.
     */
    private static void informChatViewRecyclerViewOfNewMessage() {
        // Take note that you must use an Intent action that includes your package name
        Context context = MyApplication.getContext();
        Intent intent = new Intent("com.alranix.citizenchat.ui_new_message_flag");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Sends a chat-state notification, such as composing or paused, as a chat-type message with no
     * body and its language attribute set to prefLangCode. When the connection is missing, the
     * chat manager stays null and nothing is sent.
     */
    public static void sendIsComposing(String chatJid, ChatState chatState,String prefLangCode){
        org.jivesoftware.smack.chat2.ChatManager chatManager =null;
        try {
            chatManager = RoosterConnectionService.INSTANCE.getChatManager();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG, e.getMessage());
        }

        if (chatManager!=null) {
            EntityBareJid mucJid = null;
            try {
                mucJid = JidCreate.entityBareFrom(chatJid);
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }
            org.jivesoftware.smack.chat2.Chat chat = chatManager.chatWith(mucJid);
            try {
                Message message = new Message(mucJid, Message.Type.chat);
                // A null body keeps the message a pure state notification, carrying only the
                // extension added below.
                message.setBody(null);
                message.setLanguage(prefLangCode);
                ChatStateExtension extension = new ChatStateExtension(chatState);
                message.addExtension(extension);
                chat.send(message);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a subscribe presence to jid. getRoster is called only as a connection check: when it
     * throws, the method logs a warning and returns without sending.
     */
    public static void sentSubscriptionRequest(Jid jid){
        try {
            RoosterConnectionService.INSTANCE.getRoster();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.w(LOGTAG, e.getMessage());
            return;
        }
        Presence presence = new Presence(Presence.Type.subscribe);
        presence.setTo(jid);
        RoosterConnectionService.INSTANCE.sendStanza(presence);
    }

    /**
     * Reloads the roster only when it has not finished loading. A loaded roster is left as it is,
     * and failures are logged or printed.
     */
    public static void getOnlineStatus(){
        try {
            Roster roster = RoosterConnectionService.INSTANCE.getRosterObject();
            if(!roster.isLoaded())
                roster.reload();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.w(LOGTAG, e.getMessage());
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NotLoggedInException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends an unsubscribe presence to jid with no connection check before sendStanza, unlike
     * sentSubscriptionRequest.
     */
    public static void unSubscribeToStatus(Jid jid){
        Presence presence = new Presence(Presence.Type.unsubscribe);
        presence.setTo(jid);
        RoosterConnectionService.INSTANCE.sendStanza(presence);
    }

    /**
     * Creates a classic MUC room under a random UUID local part on the MUC Light domain. It
     * configures the room as public, persistent, subject-changeable and invite-allowed, named
     * after the group, with the image url as description when given. It then records the group
     * locally and on the backend, adds a joined chat row, joins, sets the subject, attaches
     * listeners and invites each selected contact. Returns true only when every step completes.
     * The local and backend records are written before the join and invites, so a later failure
     * leaves them in place.
     */
    public static boolean createNewGroup(ArrayList<GroupMemberItem> selectedContactsInGroup, String groupName, String groupImage){
        MyApplication context = MyApplication.getContext();
        if (context ==null){return  false;}

        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        // A random UUID makes the room's local part unique without asking the server for a name.
        UUID uuid = UUID.randomUUID();
        String randomUUIDString1 = uuid.toString();

        if (!RoosterConnectionService.INSTANCE.isConnected()){
            return false;
        }

        try {
            boolean isCreated = false;
            EntityBareJid closetJid = JidCreate.entityBareFrom(randomUUIDString1+"@muclight.xmpp-host.example");
            Resourcepart nickname = Resourcepart.from( Utilities.removeEmojiAndSymbolFromString(prefManager.getName()).trim());
            MultiUserChat muc = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(closetJid);
           muc.create(Resourcepart.fromOrNull(groupName))
                    .getConfigFormManager()
                    .submitConfigurationForm();
            Form form = muc.getConfigurationForm().createAnswerForm();
            form.setTitle(groupName);
            form.setAnswer("muc#roomconfig_publicroom", true);
            form.setAnswer("muc#roomconfig_persistentroom", true);
            form.setAnswer("muc#roomconfig_changesubject", true);
            form.setAnswer("muc#roomconfig_allowinvites", true);
            form.setAnswer("muc#roomconfig_roomname", groupName);
            // The image is stored only when non-empty, and a null groupImage would throw here.
            if (!groupImage.equals("")){
                form.setAnswer("muc#roomconfig_roomdesc", groupImage);
            }

            muc.sendConfigurationForm(form);

            ArrayList<String> memberIds = new ArrayList<>();
            for(GroupMemberItem groupMemberItem:selectedContactsInGroup){
                memberIds.add(groupMemberItem.getUserID());
            }
            // The creator's own id is appended to the member list stored locally and on the
            // backend, but is not invited below.
            memberIds.add(prefManager.getUserid());

            //Add room to group-list from DB
            addMembersToGroupList(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage,memberIds);
            uploadMembersInfoToServer(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage,memberIds);
            addRoomToChatList(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage);
            // Marked joined at once, because the creating user is in the room, so
            // checkAndCreateGroup will run archive catch-up for it.
            ChatModel.get(MyApplication.getContext()).joinedToGroup(randomUUIDString1+"@muclight.xmpp-host.example",1);

            muc.join(nickname);
            muc.changeSubject(groupName);
            muc.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            muc.addInvitationRejectionListener(new InvitationRejectionListener() {
                @Override
                public void invitationDeclined(EntityBareJid invitee, String reason, org.jivesoftware.smack.packet.Message message, MUCUser.Decline rejection) {
                }
            });
            // Each invitation uses the group name as its reason. A bad JID part way through stops
            // the loop, and the contacts before it have already been invited.
            for (int i=0;i<selectedContactsInGroup.size();i++){
                EntityBareJid mJidInvited = JidCreate.entityBareFrom(selectedContactsInGroup.get(i).getuJid());
                muc.invite(mJidInvited, groupName);
            }
            isCreated = true;

            return isCreated;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.MissingMucCreationAcknowledgeException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.MucAlreadyJoinedException e) {
            e.printStackTrace();
        }catch (CcRoosterConnection.NotConnectedException e) {

        }
        return false;
    }

    /**
     * Creates a MUC Light room under a random UUID local part. The group name and optional
     * profilePic go in the custom configuration, which checkAndCreateGroup reads back, and the
     * selected contacts' JIDs are the initial occupants. Once the server accepts the create
     * request, the same local group record, backend upload and joined chat row are written as in
     * createNewGroup, and the shared listener is attached. Any exception, including runtime ones
     * caught by the last catch, gives false.
     */
    public static boolean createMucLightGroup(ArrayList<GroupMemberItem> selectedContactsInGroup,String groupName, String groupImage){
        MyApplication context = MyApplication.getContext();
        if (context ==null){return  false;}

        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        UUID uuid = UUID.randomUUID();
        String randomUUIDString1 = uuid.toString();

        if (!RoosterConnectionService.INSTANCE.isConnected()){
            return false;
        }

        try {
            boolean isCreated = false;
            EntityBareJid closetJid = JidCreate.entityBareFrom(randomUUIDString1+"@muclight.xmpp-host.example");
            Resourcepart nickname = Resourcepart.from( Utilities.removeEmojiAndSymbolFromString(prefManager.getName()).trim());

            MultiUserChatLight multiUserChatLight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager().getMultiUserChatLight(closetJid);
            ArrayList<String> populatinList = new ArrayList<String>();
            List<Jid> jidList = new ArrayList<Jid>();
            for(GroupMemberItem groupMemberItem:selectedContactsInGroup){
                populatinList.add(groupMemberItem.getUserID());
                jidList.add(JidCreate.entityBareFrom(groupMemberItem.getuJid()));
            }
            // The stored member list includes the creator's user id, while jidList holds only the
            // selected contacts sent with the create request.
            populatinList.add(prefManager.getUserid());

            HashMap<String, String> config_customconfig = new HashMap<String, String>();
            config_customconfig.put("groupName", groupName);
            if (!groupImage.equals("")){
                config_customconfig.put("profilePic", groupImage);
            }

            // Blocking request. Nothing local or on the backend is written unless it returns
            // normally.
            multiUserChatLight.create(groupName, "", config_customconfig, jidList);

            //Add room to group-list from DB
            addMembersToGroupList(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage,populatinList);
            uploadMembersInfoToServer(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage,populatinList);
            addRoomToChatList(randomUUIDString1+"@muclight.xmpp-host.example",groupName,groupImage);
            ChatModel.get(MyApplication.getContext()).joinedToGroup(randomUUIDString1+"@muclight.xmpp-host.example",1);

            multiUserChatLight.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());

            isCreated = true;

            return isCreated;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.MissingMucCreationAcknowledgeException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.MucAlreadyJoinedException e) {
            e.printStackTrace();
        }catch (CcRoosterConnection.NotConnectedException e) {

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For a classic MUC group, posts the new member ids under the backend group id, then sends
     * each selected contact a mediated invitation with title as the reason. Returns true once
     * every invitation has been sent. The backend request is queued first, so a later invitation
     * failure does not undo it. Its response refreshes the group record through updateGroupInfo.
     */
    public static boolean inviteAndAddMembersToGroup(String groupJid,String groupServerId, ArrayList<GroupMemberItem> selectedContactsInGroup, String title){
        MyApplication context = MyApplication.getContext();
        if (context ==null){return  false;}

        if (!RoosterConnectionService.INSTANCE.isConnected()){
            return false;
        }

        try {

            EntityBareJid mucJid = JidCreate.entityBareFrom(groupJid);
            MultiUserChat muc = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(mucJid);

            ArrayList<String> memberIds = new ArrayList<>();
            for(GroupMemberItem groupMemberItem:selectedContactsInGroup){
                memberIds.add(groupMemberItem.getUserID());
            }

            uploadAddedMembersInfoToServer(groupServerId,memberIds);


            for (int i=0;i<selectedContactsInGroup.size();i++){
                EntityBareJid mJidInvited = JidCreate.entityBareFrom(selectedContactsInGroup.get(i).getuJid());
                muc.invite(mJidInvited, title);
            }
            return true;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG, e.getMessage());
        }
        return false;
    }

    /**
     * MUC Light counterpart of inviteAndAddMembersToGroup. After queueing the backend update, it
     * gives each selected JID member affiliation in a single changeAffiliations request. The map
     * is keyed by JID, so a contact selected twice yields one entry. Returns true once the server
     * accepts the change.
     */
    public static boolean addMembersToMUCLightGroup(String groupJid,String groupServerId, ArrayList<GroupMemberItem> selectedContactsInGroup, String title){
        MyApplication context = MyApplication.getContext();
        if (context ==null){return  false;}

        if (!RoosterConnectionService.INSTANCE.isConnected()){
            return false;
        }

        try {

            EntityBareJid mucJid = JidCreate.entityBareFrom(groupJid);
            MultiUserChatLight mucLight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager().getMultiUserChatLight(mucJid);

            ArrayList<String> memberIds = new ArrayList<>();
            for(GroupMemberItem groupMemberItem:selectedContactsInGroup){
                memberIds.add(groupMemberItem.getUserID());
            }

            uploadAddedMembersInfoToServer(groupServerId,memberIds);

            HashMap<Jid, MUCLightAffiliation> jidMUCLightAffiliationHashMap = new HashMap<Jid, MUCLightAffiliation>();
            Map<Jid, MUCLightAffiliation> users_affiliations = new HashMap<Jid, MUCLightAffiliation>();
            for (int i=0;i<selectedContactsInGroup.size();i++){
                Jid jid = JidCreate.entityBareFrom(selectedContactsInGroup.get(i).getuJid());
                if (!users_affiliations.containsKey(jid)){
                    jidMUCLightAffiliationHashMap.put(jid, MUCLightAffiliation.member);
                }
            }
            // All additions go to the server in one request, so the server applies either the
            // whole set or none of it.
            mucLight.changeAffiliations(jidMUCLightAffiliationHashMap);
            return true;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG, e.getMessage());
        }catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        }catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        }
        return  false;


    }

    /**
     * Removes the selected contacts from a MUC Light room by setting their affiliation to none in
     * one changeAffiliations request. The backend is not contacted here. Returns true once the
     * server accepts the change, and false on a bad JID, a missing connection or an XMPP error.
     */
    public static boolean removeMembersToMUCLightGroup(String groupJid, String title, ArrayList<GroupMemberItem> selectedContactsInGroup){
        MyApplication context = MyApplication.getContext();
        if (context ==null){return  false;}

        if (!RoosterConnectionService.INSTANCE.isConnected()){
            return false;
        }

        try {

            EntityBareJid mucJid = JidCreate.entityBareFrom(groupJid);
            MultiUserChatLight mucLight = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager().getMultiUserChatLight(mucJid);

            ArrayList<String> memberIds = new ArrayList<>();
            for(GroupMemberItem groupMemberItem:selectedContactsInGroup){
                memberIds.add(groupMemberItem.getUserID());
            }

            HashMap<Jid, MUCLightAffiliation> jidMUCLightAffiliationHashMap = new HashMap<Jid, MUCLightAffiliation>();
            for (int i=0;i<selectedContactsInGroup.size();i++){
                jidMUCLightAffiliationHashMap.put(JidCreate.entityBareFrom(selectedContactsInGroup.get(i).getuJid()), MUCLightAffiliation.none);
            }
            mucLight.changeAffiliations(jidMUCLightAffiliationHashMap);
            return true;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOGTAG, e.getMessage());
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        }
        return  false;


    }

    /**
     * Posts a new group to the backend: the current user as creator, sole admin and sole joined
     * member, all member ids, the room JID and the optional icon. On a success response,
     * GroupModel marks the group synced with 1 on the Volley worker thread. The success listener
     * itself does nothing, and errors are only logged.
     */
    private static void uploadMembersInfoToServer(String groupId, String groupName, String groupImage, ArrayList<String> memberIds){

        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        String url ="https://api-host.example/api/cc-user/creategroup";
        JSONObject jsonobject = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        // One array holding only the creator's id is used for both the admin list and the joined
        // list.
        jsonArray.put(prefManager.getUserid());

        try {
            jsonobject.put("groupname",groupName);
            jsonobject.put("groupCreatedUserID",prefManager.getUserid());
            jsonobject.put("groupAdminId",jsonArray);
            jsonobject.put("groupUserId",new JSONArray(memberIds));
            jsonobject.put("groupJoinedUserId",jsonArray);
            jsonobject.put("groupxmppid",groupId);
            if (!groupImage.equals("")){
                jsonobject.put("groupIcon", groupImage);
            }
            jsonobject.put("user_Selected_Languageid",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  "+jsonobject);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,url, jsonobject,
                response -> {}, error -> LoggerHelper.e("GROUPS_SYNC",": FAILED")
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString =new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = new JSONObject(jsonString);
                    try {
                        LoggerHelper.e("NEW_GROUP",response.toString());
                        String status = result.getString("success");
                        // The sync flag is set only when the backend says success. Otherwise the
                        // group stays marked unsynced in GroupModel.
                        if(status.equals("true") && groupId!=null){
                            GroupModel.get().updateServerSyncStatus(groupId,1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                }
                catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Posts the added member ids for a backend group id. On success, the returned data object goes
     * through updateGroupInfo with updateJoinedStatus true, on the Volley worker thread. That call
     * needs the room's chat row to exist already.
     */
    private static void uploadAddedMembersInfoToServer(String groupServerId, ArrayList<String> memberIds){

        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        String url ="https://api-host.example/api/cc-user/addadminandusertogroup";
        JSONObject jsonobject = new JSONObject();

        try {

            jsonobject.put("groupID",groupServerId);
            jsonobject.put("groupUserId",new JSONArray(memberIds));
            jsonobject.put("user_Selected_Languageid",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  "+jsonobject);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,url, jsonobject,
                response -> {}, error -> LoggerHelper.e("GROUPS_SYNC",": FAILED")
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString =new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = new JSONObject(jsonString);
                    try {
                        LoggerHelper.e("ADD_MEMBERS",response.toString());
                        String status = result.getString("success");
                        if(status.equals("true")){
                            updateGroupInfo(result.getJSONObject("data"), prefManager.getUserid(),true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                }
                catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Fetches one group's details by room JID. Unlike the other requests, the response is handled
     * in the success listener, which Volley delivers on the main thread, and its data object goes
     * to updateGroupInfo with updateJoinedStatus true.
     */
    public static void getGroupInfoByRoomID(String groupJid){

        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        String url ="https://api-host.example/api/cc-user/showgroupinfobyxmppid";
        JSONObject jsonobject = new JSONObject();

        try {

            jsonobject.put("groupxmppid",groupJid);
            jsonobject.put("user_Selected_Languageid",prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  "+jsonobject);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,url, jsonobject,
                response -> {
                    try {
                        LoggerHelper.e("ADD_MEMBERS",response.toString());
                        String status = response.getString("success");
                        if(status.equals("true")){
                            updateGroupInfo(response.getJSONObject("data"), prefManager.getUserid(),true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> LoggerHelper.e("GROUPS_SYNC",": FAILED")
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Stores a new Group for groupId with the given members and the current user as the only
     * joined member, only when GroupModel has none yet. An existing record is left untouched, so
     * its members are not merged.
     */
    private static void addMembersToGroupList(String groupId, String groupName, String groupImage, ArrayList<String> memberIds){
        List<Group> groups = GroupModel.get().getGroupsByJid(groupId);
        if(groups.size() == 0){
            Group group = new Group(groupId,groupName,groupImage,memberIds,1,0,0);
            List<String> joinedMem = new ArrayList<>();
            joinedMem.add(PrefManager.getInstance().getUserid());
            group.setGroupJoinedUserId((ArrayList<String>) joinedMem);
            GroupModel.get().addGroup(group);
        }
    }

    /**
     * Posts GroupCreationFailed on the default EventBus for subscribers watching group creation.
     */
    private static void sendGroupCreationFailEvent(){
        EventBus.getDefault().post(new GroupCreationFailed());
    }

}
