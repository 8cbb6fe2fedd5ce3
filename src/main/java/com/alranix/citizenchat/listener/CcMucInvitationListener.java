/*
 * Handles a group-chat invitation by adding the room to the local chat list, joining it and
 * sending the user's presence to it. It then fetches group info, shows a notification and posts
 * two events. The invitation's reason text serves as the room's display name both in the chat list
 * and in the notification. The steps depend on their order: the room must be stored first, or the
 * lookup that drives the join finds nothing. EventBus subscribers are told about the new group
 * only after the join and the presence have been sent.
 */
package com.alranix.citizenchat.listener;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.AddedBackToGroupEvent;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.services.NotificationService;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.jxmpp.jid.EntityJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class CcMucInvitationListener implements InvitationListener {

    private static CcMucInvitationListener ccMucInvitationListener;
    private static CcMessageListener mCcMessageListener;
    private static final String LOG_TAG = CcMucInvitationListener.class.getName();

    /**
     * Synchronized lazy creation, so every caller receives the same listener instance.
     */
    public static synchronized CcMucInvitationListener getInstance() {
        if (ccMucInvitationListener == null) {
            ccMucInvitationListener = new CcMucInvitationListener();
        }
        return ccMucInvitationListener;
    }

    @Override
    public void invitationReceived(XMPPConnection connection, MultiUserChat room, EntityJid inviter, String reason, String password, Message message, MUCUser.Invite invite) {
        // String.valueOf turns a null reason into the text "null" instead of throwing, so the room
        // is still stored.
        CommunityMucManager.addRoomToChatList(String.valueOf(room.getRoom().toString()), String.valueOf(reason), "");
        List<Chat> list = ChatModel.get(MyApplication.getContext()).getChatsByJid(room.getRoom().toString());

        // The room is joined only if the lookup returns a row; when several rows share the JID,
        // the first one is used.
        if (list.size() > 0) {
            ChatRoomService.joinToARoom(list.get(0));
        }

        String currentUserId = PrefManager.getInstance().getUserid();

        try {
            // Builds the occupant address room/userId from the stored user id. For a malformed
            // address the stack trace is printed and the remaining steps still run.
            Jid mStrJidOfUser = JidCreate.from(room.getRoom().toString() + "/" + currentUserId);
            Presence presence = new Presence(Presence.Type.available);
            presence.setTo(mStrJidOfUser);
            RoosterConnectionService.INSTANCE.sendStanza(presence);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        ChatRoomService.getGroupInfoByRoomID(room.getRoom().toString());
        NotificationService.sendNotification("New Community", "You are added to " + String.valueOf(reason), true, null, room.getRoom().toString());
        EventBus.getDefault().post(new NewGroupAdded());
        EventBus.getDefault().post(new AddedBackToGroupEvent(String.valueOf(room.getRoom().toString())));
    }
}
