/*
 * Creates, joins, rejoins and leaves multi-user chat rooms over the XMPP connection held by
 * RoosterConnectionService.INSTANCE, and mirrors each room into the local Chat and Group stores.
 * Most methods take a bare room id and append COMMUNITY_HOST to build the room address, while
 * joinedCommunity, joinExistingCommunityForcefully and inviteAndAddMembersToGroup expect the full
 * address. A typical join checks the app context and the connection, builds the address, joins
 * with the stored user id as nickname, attaches the shared message listener, and then calls
 * addRoomToChatList or addRoomToChatListCount, which insert or refresh the Chat row. Member lists
 * go to a backend through Volley POST requests, and their response parsing writes the server's
 * view back into GroupModel and ChatModel. Failures come back as false or are printed, not thrown,
 * apart from the unchecked cases noted below.
 */
package com.alranix.citizenchat.xmpp;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.bookmarks.BookmarkManager;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.xdata.Form;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

public class CommunityMucManager {

    /**
     * Suffix joined to a bare room id to form the room's bare JID, so an id "abc" becomes "abc"
     * followed by this value; callers that already hold a full address must not pass it through a
     * method that appends this again.
     */
    public static final String COMMUNITY_HOST = "@muc.chat.example";

    /*
     * create a new group
     * */


    public static boolean createNewGroup(String groupJid, String groupName, String groupDescription) {

        // Returns true only after the room has been created, reconfigured, joined, announced and
        // stored locally; each Smack or connection exception on the way is printed and turned into
        // false, so a false result can leave the room created on the server but absent from the
        // local list.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        // The user id read here, trimmed, becomes the nickname used for the later join under the
        // user's own identity.
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        try {
            // groupJid must be the bare local part; characters that fail JID preparation raise
            // XmppStringprepException, which ends the method with false before anything is sent.
            EntityBareJid address = JidCreate.entityBareFrom(groupJid + COMMUNITY_HOST);
            Resourcepart resourcepart = Resourcepart.from(prefManager.getUserid().trim());

            MultiUserChat room = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(address);
            System.out.println("ops"+address);
            System.out.println("ops"+groupName);
            System.out.println("opsss"+ groupDescription);
            // Creates the room with groupName as the creating nickname (fromOrNull yields null
            // when groupName is not a valid resourcepart) and submits its configuration at once;
            // creation fails with MissingMucCreationAcknowledgeException if the server does not
            // confirm a new room, or MucAlreadyJoinedException if this client is already in it.
            room.create(Resourcepart.fromOrNull(groupName)).getConfigFormManager().submitConfigurationForm();

            // The configuration form is fetched again after creation so the options below can be
            // applied as a second submission.
            Form configForm = room.getConfigurationForm();

            // The answer form starts from the fields the server offered, so each setAnswer below
            // targets a field by its standard MUC variable name.
            Form answerForm = configForm.createAnswerForm();

            answerForm.setTitle(groupName);
            answerForm.setAnswer("muc#roomconfig_publicroom", true);
            answerForm.setAnswer("muc#roomconfig_persistentroom", true);
            answerForm.setAnswer("muc#roomconfig_changesubject", true);
            answerForm.setAnswer("muc#roomconfig_allowinvites", true);
            answerForm.setAnswer("muc#roomconfig_roomname", groupName);
            // groupDescription must be non-null; an empty string leaves the room description at
            // the server default instead of setting it blank.
            if (!groupDescription.equals("")) {
                answerForm.setAnswer("muc#roomconfig_roomdesc", groupDescription);
            }

            room.sendConfigurationForm(answerForm);
            // Joins under the trimmed user id nickname, which is distinct from the groupName
            // nickname used at creation.
            room.join(resourcepart);
                // Attaches the connection-wide listener so room messages reach the same handler as
                // every other chat.
                room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
                // An available presence addressed to the room's bare JID announces this client to
                // the room after joining.
                Presence presence = new Presence(Presence.Type.available);
                presence.setTo(address);

            RoosterConnectionService.INSTANCE.sendStanza(presence);
            // Stores the room as a COMMUNITY chat; the icon argument is the literal "test", so a
            // newly inserted row gets that string as its profile picture.
            addRoomToChatList(String.valueOf(address.toString()),groupName,"test");


            return true;
        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.MissingMucCreationAcknowledgeException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.MucAlreadyJoinedException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

    /*
     * join a community..
     * */
    public static boolean joinACommunity(String groupJid, String name, String communityIcon) {

        // Joins an existing room by bare id with the user id as nickname and the server's default
        // history, announces presence, bookmarks it, stores it locally and posts NewGroupAdded;
        // because addRoomToChatList may post the same event, subscribers can receive two events
        // for one join.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        // The connection check comes before any Smack call, so an offline client gets false
        // without touching the MUC manager.
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            String username = prefManager.getUserid();
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            EntityBareJid address = JidCreate.entityBareFrom(groupJid + COMMUNITY_HOST);
            MultiUserChat room = manager.getMultiUserChat(address);
            // An empty or invalid user id makes Resourcepart.from throw XmppStringprepException,
            // ending the method with false before joining.
            Resourcepart rps = Resourcepart.from(username);
            System.out.println("opssa"+rps);
            // A plain nickname join requests no particular history window, so the server decides
            // how much backlog to send.
            room.join(rps);
            room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(address);
            RoosterConnectionService.INSTANCE.sendStanza(presence);
            // BookmarkManager keeps bookmarks in the account's private XML storage on the server,
            // so the bookmark survives reinstalling or switching devices.
            BookmarkManager bookmarkManager =  BookmarkManager.getBookmarkManager(RoosterConnectionService.INSTANCE.getConnection().getConnection());
            // Bookmarked with autojoin set to true, the user id nickname and no password.
            bookmarkManager.addBookmarkedConference(name,address,true,rps,null);
            addRoomToChatList(String.valueOf(address.toString()),name,communityIcon);
            EventBus.getDefault().post(new NewGroupAdded());
            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

    /*
     * join a community.
     * */

    public static boolean joinAnExistingCommunity(String groupJid, String occupantName, String chatRoomIcon) {

        // The stored chat row, looked up under the full room address, supplies the timestamp of
        // the last received message, which bounds the history requested at join.
        MyApplication app = MyApplication.getContext();
        Chat chat = ChatModel.get(app).getChat(groupJid+COMMUNITY_HOST);


        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            String username = prefManager.getUserid();
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            EntityBareJid address = JidCreate.entityBareFrom(groupJid + COMMUNITY_HOST);
            MultiUserChat room = manager.getMultiUserChat(address);
            Resourcepart rps = Resourcepart.from(username);
            System.out.println("opssa"+rps);

            // Join room
            if (!room.isJoined()) {
                // Only a room not already joined is entered; an existing session is kept as is and
                // the method just attaches the listener and refreshes the local row.
                MucEnterConfiguration.Builder joinBuilder = room.getEnterConfigurationBuilder(rps);

                // Zero means no stored timestamp, and in that case no history limit is set and the
                // server default applies.
                long lastFetchedMillis=0;
                if (chat!=null) {
                    lastFetchedMillis = chat.getLastReceivedMessageTimeStamp();
                }
                if (lastFetchedMillis != 0) {
                    try {

                        // Converts elapsed milliseconds to whole seconds by integer division: a
                        // last message 90,500 ms ago gives 90, and history since 89 seconds is
                        // requested; any exception while computing or setting it is swallowed and
                        // the default history applies.
                        int secondsPassed = (int) ((System.currentTimeMillis() - lastFetchedMillis) / 1000);
                        joinBuilder.requestHistorySince(secondsPassed - 1);
                    } catch (Exception e) {
                        // ignored, will use default for history
                    }
                }
                MucEnterConfiguration mucEnterConfig = joinBuilder.build();
                // Joins with the built enter configuration, carrying the nickname and any history
                // limit.
                room.join(mucEnterConfig);
            }


            // The listener is attached on both paths, whether the room was just joined or was
            // already joined.
            room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            // No event is posted here directly; addRoomToChatList posts NewGroupAdded only when it
            // inserts or changes a row.
            addRoomToChatList(String.valueOf(address.toString()),occupantName,chatRoomIcon);
            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

   /*
    *  join an existing community and store its location.
    * */

    public static boolean joinAnExistingCommunityCount(String groupJid, String chatRoomName, String chatRoomIcon, String location) {

        // Same join flow as joinAnExistingCommunity, but the local row also records the given
        // location and NewGroupAdded is always posted after success.
        MyApplication app = MyApplication.getContext();
        Chat chat = ChatModel.get(app).getChat(groupJid+COMMUNITY_HOST);


        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            String username = prefManager.getUserid();
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            EntityBareJid address = JidCreate.entityBareFrom(groupJid + COMMUNITY_HOST);
            MultiUserChat room = manager.getMultiUserChat(address);
            Resourcepart rps = Resourcepart.from(username);
            System.out.println("opssa"+rps);

            // Join room
            if (!room.isJoined()) {
                // As in the other history-bounded join, the builder starts from the user id
                // nickname and may gain a history limit below.
                MucEnterConfiguration.Builder joinBuilder = room.getEnterConfigurationBuilder(rps);

                long lastFetchedMillis=0;
                if (chat!=null) {
                    lastFetchedMillis = chat.getLastReceivedMessageTimeStamp();
                }
                if (lastFetchedMillis != 0) {
                    try {

                        // Same arithmetic as above: 45,999 ms since the last message gives 45
                        // seconds and a request for history since 44 seconds.
                        int secondsPassed = (int) ((System.currentTimeMillis() - lastFetchedMillis) / 1000);
                        joinBuilder.requestHistorySince(secondsPassed - 1);
                    } catch (Exception e) {
                        // ignored, will use default for history
                    }
                }
                MucEnterConfiguration mucEnterConfig = joinBuilder.build();
                room.join(mucEnterConfig);
            }


            room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            // addRoomToChatListCount posts no event itself, so the explicit post on the next line
            // is what tells subscribers about the room.
            addRoomToChatListCount(String.valueOf(address.toString()),chatRoomName,chatRoomIcon,location);
            EventBus.getDefault().post(new NewGroupAdded());
            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

    /**
     * Rejoins a room named by a stored chat row, always leaving first and then joining with
     * history bounded by that row's last received timestamp; chat must be non-null because its
     * fields are read before any check.
     */
    public static boolean joinExistingCommunityForcefully(Chat chat) {

        MyApplication app = MyApplication.getContext();
        String communityJid = chat.getJid();
        String communityName = chat.getName();
        String communityImage = chat.getProfilePic();


        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            String username = prefManager.getUserid();
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            // The chat's jid is already a full room address, so COMMUNITY_HOST is not appended
            // here.
            EntityBareJid address = JidCreate.entityBareFrom(communityJid);
            MultiUserChat room = manager.getMultiUserChat(address);
            Resourcepart rps = Resourcepart.from(username);
            System.out.println("opssa"+rps);

            // Join room

                room.leave();

                // Because the room was left just before, this builds a fresh join instead of
                // reusing any earlier session.
                MucEnterConfiguration.Builder joinBuilder = room.getEnterConfigurationBuilder(rps);

                // Read straight from the supplied row; zero skips the history limit exactly as in
                // the other joins.
                long lastFetchedMillis = chat.getLastReceivedMessageTimeStamp();

                if (lastFetchedMillis != 0) {
                    try {

                        int secondsPassed = (int) ((System.currentTimeMillis() - lastFetchedMillis) / 1000);
                        joinBuilder.requestHistorySince(secondsPassed - 1);
                    } catch (Exception e) {
                        // ignored, will use default for history
                    }
                }
                MucEnterConfiguration mucEnterConfig = joinBuilder.build();
                room.join(mucEnterConfig);


            room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            // Refreshes the local row from the chat's own name and picture, so an unchanged,
            // unblocked row is not rewritten.
            addRoomToChatList(String.valueOf(address.toString()),communityName,communityImage);
            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }


    /*
    *  rejoin every stored community, each on its own thread
    * */
    public static void forceRejoinCommunities()
    {
        // Starts one new thread per stored community, each calling
        // joinExistingCommunityForcefully, so rejoins run concurrently on the shared connection
        // with no ordering between them and their boolean results are discarded.
        try {
            LoggerHelper.e("ChatRoomService","Adding Listners to groups");
            List<Chat> communities = ChatModel.get(MyApplication.getContext()).getCommunity();
            // A null or empty community list starts no threads.
            if (communities != null && communities.size() >0) {
                for (final Chat chatObj : communities) {
                    System.out.println("xyzz"+chatObj.getJid());
                    // chatObj is final so each thread captures its own row from the loop.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            joinExistingCommunityForcefully(chatObj);
                        }
                    }).start();
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /*
     * join a community by its full jid and bookmark it
     * */
    public static boolean joinedCommunity(String groupJid, String name, String communityIcon) {

        // Joins a room given by its full address, announces presence and bookmarks it, but unlike
        // joinACommunity it neither stores a local chat row nor posts NewGroupAdded.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            String username = prefManager.getUserid();
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            // groupJid is used as the complete room address with no host suffix.
            EntityBareJid address = JidCreate.entityBareFrom(groupJid);
            System.out.println("ops"+address);
            MultiUserChat room = manager.getMultiUserChat(address);
            Resourcepart rps = Resourcepart.from(username);
            System.out.println("opssa"+rps);
            room.join(rps);
            room.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(address);
            RoosterConnectionService.INSTANCE.sendStanza(presence);
            BookmarkManager bookmarkManager =  BookmarkManager.getBookmarkManager(RoosterConnectionService.INSTANCE.getConnection().getConnection());
            // Bookmark uses autojoin true, the user id nickname and no password, matching
            // joinACommunity.
            bookmarkManager.addBookmarkedConference(name,address,true,rps,null);

            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            return false;
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

    /*
     * just send a presence to the community
     * */
    public static boolean sendPresenceToCommunity(String communityJid) {

        // Sends only an available presence to the room; it does not join, attach a listener or
        // touch local storage, and true means the stanza was handed to the connection, not that
        // the server accepted it.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            Utilities.removeEmojiAndSymbolFromString(prefManager.getName());
            RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            // communityJid is a bare id here, so COMMUNITY_HOST is appended.
            EntityBareJid address = JidCreate.entityBareFrom(communityJid + COMMUNITY_HOST);

            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(address);
            // sendStanza raises the app's NotConnectedException when the connection drops, which
            // maps to false.
            RoosterConnectionService.INSTANCE.sendStanza(presence);

            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }


    /*
    * leave the community
    * */
    public static boolean leaveCommunity(String communityJid) {

        // Leaves a room by sending the MUC leave through Smack; the local chat row and any
        // bookmark are left in place.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        PrefManager prefManager = RoosterConnectionService.INSTANCE.getPrefManager();
        try{
            Utilities.removeEmojiAndSymbolFromString(prefManager.getName());
            MultiUserChatManager manager;
            manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();

            // Accepts either a bare id or a full address: only the text before the first "@" is
            // kept and COMMUNITY_HOST is re-appended, so "abc@other" and "abc" both resolve to the
            // same room; this always targets the COMMUNITY_HOST service.
            EntityBareJid address = JidCreate.entityBareFrom(communityJid.split("@")[0] + COMMUNITY_HOST);
            System.out.println("ops"+address);
            MultiUserChat room = manager.getMultiUserChat(address);
            // Interruption or a lost connection during leave returns false.
            room.leave();

            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            return false;
        }
    }

    /**
     * Inserts a Group only when none exists for groupJid, leaving an existing group untouched; the
     * constructor uses the same positional layout as updateGroupInfo, where the fifth argument is
     * the admin flag, so the group is stored with this user as admin.
     */
    private static void addMembersToGroupList(String groupJid, String occupantName, String group_profile_pic, ArrayList<String> group_user_id) {

        List<Group> groups = GroupModel.get().getGroupsByJid(groupJid);
        if (groups.size() == 0)
        {
        Group group = new Group(
                groupJid,
                occupantName,
                group_profile_pic,
                group_user_id,
                1,
                0,0);
            // The joined-members list holds only the current user.
            ArrayList<String> joined_group_user_id = new ArrayList<>();
            joined_group_user_id.add(PrefManager.getInstance().getUserid());
            group.setGroupJoinedUserId(joined_group_user_id);
            GroupModel.get().addGroup(group);
        }
    }

    /**
     * Posts a new group to the backend with the current user as creator, sole admin and sole
     * joined member, and user_id as the member list; the outcome is applied inside
     * parseNetworkResponse, which Volley runs on its network thread, not in onResponse.
     */
    private static void uploadMembersInfoToServer(String RoomJid, String occupantName, String group_profile_pic, ArrayList<String> user_id) {

        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();

        // The same array instance is put into both the admin and the joined fields, so both carry
        // exactly the current user id.
        JSONArray  jsonArray = new JSONArray();
        jsonArray.put(prefManager.getUserid());

        // A JSONException is printed and the body, possibly partly filled, is still sent.
        try {
            jsonBody.put("communityName", occupantName);
            jsonBody.put("groupCreatedUserID", prefManager.getUserid());
            jsonBody.put("groupAdminId", jsonArray);
            jsonBody.put("groupUserId", new JSONArray(user_id));
            jsonBody.put("groupJoinedUserId", jsonArray);
            jsonBody.put("groupxmppid", RoomJid);
            // group_profile_pic must be non-null; an empty string leaves groupIcon out of the
            // body.
            if (!group_profile_pic.equals(""))
            {
                jsonBody.put("groupIcon", group_profile_pic);
            }
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  "+jsonBody);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,  "https://backend.example/api/user/creategroup", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LoggerHelper.e("GROUPS_SYNC", ": FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+ prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject dataObject = new JSONObject(jsonString);

                    try {

                        LoggerHelper.e("NEW_GROUP", response.toString());
                        // Android's JSONObject.getString coerces non-string values, so a boolean
                        // true and the string "true" both pass; an absent success key throws into
                        // the inner catch, the sync flag stays unchanged and the response still
                        // counts as a success.
                        if (dataObject.getString("success").equals("true")) {
                            if (RoomJid !=null)
                            GroupModel.get().updateServerSyncStatus(RoomJid,1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Returns the parsed object even when the success check failed, so onResponse
                    // runs for any well-formed JSON reply.
                    return Response.success(dataObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Undecodable bytes or a body that is not a JSON object become a ParseError,
                    // which reaches the error listener.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Records a room as a GROUP chat that is not yet joined; returns true only when a new row was
     * inserted, and false both when an existing row was refreshed and when no app context is
     * available.
     */
    public static boolean addCommunityToDb(String confJid, String name, String image) {
        if (MyApplication.getContext() == null) {
            return false;
        }
        List<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(confJid);
        if (chats.size() == 0) {//new chat
            // image must be non-null because its length is read; an empty string is stored as a
            // null profile picture.
            Chat chat = new Chat(confJid,"","",
                    Chat.ContactType.GROUP,
                    System.currentTimeMillis(),
                    0,
                    "OCCUPATION",
                    "CITY",
                    image.length()>0?image:null,
                    name,
                    ChatMessage.DeliveryReport.SENT,
                    ChatMessage.Type.SENT,
                    null,null);
            chat.setAccountType(AccountType.NULL);
            chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
            chat.setLastMessageTimeStamp(System.currentTimeMillis());
            chat.setIsJoinedToGroup(0);
            ChatModel.get(MyApplication.getContext()).addChat(chat);

            return true;

        } else {
            Chat chat = chats.get(0);
            // An existing row is rewritten only when the name or picture differ or the row is
            // blocked: same name, same picture and not blocked leaves it untouched.
            if (!chat.getName().equals(name) ||
                    (chat.getProfilePic() ==null &&image!=null) ||
                    (chat.getProfilePic() != null && !chat.getProfilePic().equals(image)) ||
                    (chat.getIsBlocked() == 1)){
                chat.setName(name);
                chat.setProfilePic(image);
                // A blocked row gets its last-received and last-message timestamps reset to now
                // before being unblocked.
                if (chat.getIsBlocked() == 1)
                {
                    chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
                    chat.setLastMessageTimeStamp(System.currentTimeMillis());
                }
                chat.setIsBlocked(0);
                chat.setAccountType(AccountType.NULL);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
            }
        }
        return false;
    }


    /*
     * send invite to the members of community
     * */
    public static boolean inviteAndAddMembersToGroup(String RoomJid, String RoomId, ArrayList<GroupMemberItem> memberItemArrayList, String roomName) {

        // Uploads the member ids to the backend first, then sends a MUC invitation to each member
        // with roomName as the reason; the upload is queued before any invite, so an exception
        // part way through the invites leaves the request queued and earlier invites already sent.
        MyApplication app = MyApplication.getContext();
        if (app == null) {
            return false;
        }
        if (!RoosterConnectionService.INSTANCE.isConnected()) {
            return false;
        }
        try{


            // RoomJid must be the full room address; no host suffix is added.
            EntityBareJid address = JidCreate.entityBareFrom(RoomJid);
            MultiUserChat room = RoosterConnectionService.INSTANCE.getMultiUserChatManager().getMultiUserChat(address);
            ArrayList<String> USER_jIds = new ArrayList<>();
            for (GroupMemberItem singeGroupItem : memberItemArrayList) {
                // The backend receives each member's user id, while the invitations below go to
                // each member's JID from getuJid.
                USER_jIds.add(singeGroupItem.getUserID());
            }
            uploadAddedMembersInfoToServer(RoomId,USER_jIds);
            for (int i = 0; i < memberItemArrayList.size(); i++) {

                room.invite(JidCreate.entityBareFrom(memberItemArrayList.get(i).getuJid()),roomName);
            }

            return true;

        } catch (XmppStringprepException e) {
            e.printStackTrace();
            return false;
        }
        catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        } catch (CcRoosterConnection.NotConnectedException e) {
            // The app's connection exception is logged under this tag and returns false.
            LoggerHelper.e("FileDownloadService",e.getMessage());
            return false;
        }
    }

    /**
     * Posts added member ids for a group id; on a true success flag the response's data object is
     * passed to updateGroupInfo with chat refresh enabled, so group and chat rows follow the
     * server's view.
     */
    private static void uploadAddedMembersInfoToServer(String group_ID, ArrayList<String> user_id) {
        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();

        try {
            // A JSONException while filling the body is printed and the partial body is still
            // sent.
            jsonBody.put("groupID", group_ID);
            jsonBody.put("groupUserId", new JSONArray(user_id));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  "+jsonBody);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,  "https://backend.example/api/user/addadminandusertogroup", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LoggerHelper.e("GROUPS_SYNC", ": FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+ prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject dataObject = new JSONObject(jsonString);

                    try {

                        LoggerHelper.e("ADD_MEMBERS", response.toString());
                        if (dataObject.getString("success").equals("true")) {
                            // An absent or non-object data value throws into the inner catch,
                            // leaving local rows unchanged while the response still succeeds.
                            JSONObject groupData = dataObject.getJSONObject("data");
                            updateGroupInfo(groupData, prefManager.getUserid(),true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return Response.success(dataObject, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }
    /**
     * Rebuilds a Group from a backend group object and saves it; with updateChatInfo true it also
     * refreshes the matching chat row's name, picture and joined flag and attaches the message
     * listener when joined.
     */
    public static void updateGroupInfo(JSONObject object, String myUserId, boolean updateChatInfo)
    {

        String groupJid;
        String groupProfilePic;
        String groupName;
        String groupAdmins;
        String groupUsers;
        String id;
        String groupCreatedBy;
        ArrayList<String> groupJoinedBy;

        try {
            // All of these keys are required; if any is absent a JSONException is printed and
            // nothing is written.
            groupJid = object.getString("groupxmppid");
            groupName = object.getString("groupname");
            groupUsers = object.getString("groupUserId");
            groupAdmins = object.getString("groupAdminId");
            id = object.getString("groupID");
            groupProfilePic = object.getString("groupIcon");
            groupCreatedBy = object.getString("groupCreatedUserID");
            Gson gson = new Gson();
            // groupUserId, groupAdminId and groupJoinedUserId arrive as JSON array text and are
            // parsed by Gson into string lists through this type.
            final Type typeUser = new TypeToken<List<String>>() {
            }.getType();
            groupJoinedBy = new ArrayList<>();
            // groupJoinedUserId is optional; absent or null leaves an empty list.
            if (object.has( "groupJoinedUserId") && !object.isNull("groupJoinedUserId")) {
                groupJoinedBy = gson.fromJson(object.getString("groupJoinedUserId"), typeUser);
            }
            ArrayList<String> adminList =  gson.fromJson(groupAdmins, typeUser);
            // The admin flag is 1 when myUserId appears in the admin list: admins ["u1","u2"] with
            // myUserId "u2" give 1, and with "u3" give 0.
            int isAdmin = adminList.indexOf(myUserId) != -1 ? 1 : 0;
            Group group = new Group(
                    groupJid,
                    groupName,
                    groupProfilePic,
                    gson.fromJson(groupUsers, typeUser),
                    isAdmin,
                    1,0);
            group.setGroupID(id);
            group.setGroupCreatedUserID(groupCreatedBy);
            group.setGroupJoinedUserId(groupJoinedBy);

            // The group is saved before the chat row is touched, so a failure below still leaves
            // the group updated.
            GroupModel.get().updateGroupInfo(group);
            if (updateChatInfo)
            {
                List<Chat> chats= ChatModel.get(MyApplication.getContext()).getChatsByJid(groupJid);
                // A chat row for groupJid must already exist; an empty result throws
                // IndexOutOfBoundsException, which the JSONException handler does not catch.
                Chat chat = chats.get(0);
                chat.setName(groupName);
                chat.setProfilePic(object.getString("groupIcon"));
                boolean isJoined = false;
                // An empty or null joined list counts as joined; otherwise only membership of the
                // current user counts, so ["u1"] for user "u2" gives joined 0 and no listener.
                if (groupJoinedBy == null || !(groupJoinedBy.size() >0))
                {
                    isJoined =true;
                }else if (groupJoinedBy.contains(PrefManager.getInstance().getUserid()))
                {
                    isJoined =true;
                }
                if (isJoined)
                {
                    // Joined rooms get the shared listener attached so their messages are handled.
                    addMucMessageListener(groupJid);
                }
                chat.setIsJoinedToGroup(isJoined?1:0);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the shared message listener to a room by full address without joining it;
     * connection and JID errors are printed and nothing is attached.
     */
    public static void addMucMessageListener(String roomJid)
    {
        try {
            MultiUserChatManager manager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();
            MultiUserChat multiUserChat=  manager.getMultiUserChat(JidCreate.entityBareFrom(roomJid));


            multiUserChat.addMessageListener(RoosterConnectionService.INSTANCE.getMessageListener());
        } catch (CcRoosterConnection.NotConnectedException e) {
            e.printStackTrace();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a COMMUNITY chat marked joined and posts NewGroupAdded, or refreshes an existing row
     * and posts only when something changed; without an app context it does nothing.
     */
    public static void addRoomToChatList(String roomJid, String occupantName, String group_profile_pic) {

        if (MyApplication.getContext() == null) {
            return;
        }
        List<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(roomJid);
        if (chats.size() == 0) {//new chat
            // group_profile_pic must be non-null on this path because its length is read; an empty
            // string is stored as a null picture.
            Chat chat = new Chat(roomJid,"","",
                    Chat.ContactType.COMMUNITY,
                    System.currentTimeMillis(),
                    0,
                    "OCCUPATION",
                    "CITY",
                    group_profile_pic.length()>0?group_profile_pic:null,
                    occupantName,
                    ChatMessage.DeliveryReport.SENT,
                    ChatMessage.Type.SENT,
                    null,null);
            chat.setAccountType(AccountType.NULL);
            chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
            chat.setLastMessageTimeStamp(System.currentTimeMillis());
            chat.setIsJoinedToGroup(1);
            ChatModel.get(MyApplication.getContext()).addChat(chat);

            EventBus.getDefault().post(new NewGroupAdded());

        } else {
            Chat chat = chats.get(0);
            // The refresh branch keeps the picture as given: a stored null picture and a new ""
            // make the condition true, so the row is rewritten with "" stored rather than null.
            if (!chat.getName().equals(occupantName) ||
                    (chat.getProfilePic() ==null &&group_profile_pic!=null) ||
                    (chat.getProfilePic() != null && !chat.getProfilePic().equals(group_profile_pic)) ||
                    (chat.getIsBlocked() == 1)){
                chat.setName(occupantName);
                chat.setProfilePic(group_profile_pic);
                // Blocked rows have both timestamps reset to now before the block flag is cleared.
                if (chat.getIsBlocked() == 1)
                {
                    chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
                    chat.setLastMessageTimeStamp(System.currentTimeMillis());
                }
                chat.setIsBlocked(0);
                chat.setAccountType(AccountType.NULL);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
                EventBus.getDefault().post(new NewGroupAdded());
            }
        }

    }

    /**
     * Same insert-or-refresh as addRoomToChatList, but stores location where the other stores
     * "CITY" and never posts NewGroupAdded, leaving that to the caller.
     */
    public static void addRoomToChatListCount(String roomJid, String occupantName, String group_profile_pic, String location) {

        if (MyApplication.getContext() == null) {
            return;
        }
        List<Chat> chats = ChatModel.get(MyApplication.getContext()).getChatsByJid(roomJid);
        if (chats.size() == 0) {//new chat
            Chat chat = new Chat(roomJid,"","",
                    Chat.ContactType.COMMUNITY,
                    System.currentTimeMillis(),
                    0,
                    "OCCUPATION",
                    location,
                    group_profile_pic.length()>0?group_profile_pic:null,
                    occupantName,
                    ChatMessage.DeliveryReport.SENT,
                    ChatMessage.Type.SENT,
                    null,null);
            chat.setAccountType(AccountType.NULL);
            chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
            chat.setLastMessageTimeStamp(System.currentTimeMillis());
            chat.setIsJoinedToGroup(1);
            ChatModel.get(MyApplication.getContext()).addChat(chat);

        } else {
            Chat chat = chats.get(0);
            if (!chat.getName().equals(occupantName) ||
                    (chat.getProfilePic() ==null &&group_profile_pic!=null) ||
                    (chat.getProfilePic() != null && !chat.getProfilePic().equals(group_profile_pic)) ||
                    (chat.getIsBlocked() == 1)){
                chat.setName(occupantName);
                chat.setProfilePic(group_profile_pic);
                // Location is written only when the name, picture or block state also differ; a
                // changed location alone does not update the row.
                chat.setLocation(location);
                if (chat.getIsBlocked() == 1)
                {
                    chat.setLastReceivedMessageTimeStamp(System.currentTimeMillis());
                    chat.setLastMessageTimeStamp(System.currentTimeMillis());
                }
                chat.setIsBlocked(0);
                chat.setAccountType(AccountType.NULL);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);

            }
        }

    }
}
