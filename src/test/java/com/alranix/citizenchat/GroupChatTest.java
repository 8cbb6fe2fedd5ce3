/*
 * Drives one group conversation end to end against a live XMPP room service. The app account
 * creates a group through the details screen, and the peer's queue receives the room's notice. A
 * message then goes from the app into the room, one comes back from the peer into the app's store
 * and list, and finally the member is removed. The peer's received queue is shared through the
 * whole test, so each poll takes the next stanza in arrival order and the steps must run in this
 * sequence. The rule supplies canned HTTP answers per endpoint and the requests the assertions
 * read.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.GroupSelectionDetailsActivity;
import com.alranix.citizenchat.activities.NavigationActivity;
import com.alranix.citizenchat.activities.RemoveGroupMembersActivity;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.google.gson.Gson;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Groups (MUC Light, served by stubs/prosody/mod_muclight_standin.lua through .ci/xmpp.sh): the
 * app, logged in as 1001, makes a group with 1002, a plain Smack connection.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * A fresh rule for each test instance, holding the stubbed backend answers and the recorded
     * requests.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * The second account, on its own Smack connection, used both to see what the room sends the
     * member and to speak into the room.
     */
    private final XmppPeer peer = new XmppPeer();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so a failed assertion does not leave the peer
        // logged in or the app set up for the next test.
        peer.close();
        XmppPeer.resetApp();
    }

    @Test
    public void aGroupMadeInTheAppCarriesMessagesBothWays() throws Exception {
        // The app account is logged in before any screen is built, so the details screen starts as
        // this user.
        XmppPeer.logInApp("1001", "Asha");
        // Every stanza the peer receives lands in this queue in arrival order; each poll below
        // removes the next one.
        BlockingQueue<Message> received = peer.logIn("1002");
        // The backend's group-creation call answers success, which lets the details screen go on
        // to the home screen as checked below.
        app.answer("creategroup", "{\"success\":\"true\"}");

        // The friends AddNewGroup hands on, Ravi ticked.
        GroupMemberItem ravi = new GroupMemberItem();
        ravi.setUserID("1002");
        ravi.setuJid("1002@xmpp.example");
        ravi.setSelected(true);
        // The extra is the Gson JSON of a one-element list of GroupMemberItem, the form the friend
        // picker hands on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectionDetailsActivity.class)
                .putExtra("selectedfriends", new Gson().toJson(Collections.singletonList(ravi)));
        GroupSelectionDetailsActivity details = Robolectric.buildActivity(GroupSelectionDetailsActivity.class, intent).setup().get();
        // Waits for the app's connection before done is clicked, since the room itself is made
        // over XMPP.
        XmppPeer.awaitAppOnline(app);
        ((EditText) details.findViewById(R.id.addname_group)).setText("Walkers");
        details.findViewById(R.id.done_button).performClick();

        // The new member hears of the room from the room itself.
        Message added = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the member heard of no group", added);
        // The sender with its resource stripped is the room's bare JID, which must lie on the MUC
        // Light component's domain.
        String room = added.getFrom().asBareJid().toString();
        assertTrue(room, room.endsWith("@muclight.xmpp-host.example"));
        // The backend gets the room's JID and the member ids; the creator comes last, so the list
        // reads ["1002","1001"].
        JSONObject created = new JSONObject(app.request("creategroup").getBody().readUtf8());
        assertEquals(room, created.getString("groupxmppid"));
        assertEquals("[\"1002\",\"1001\"]", created.getString("groupUserId"));
        // Lets the backend reply be handled before the next started activity is read from the
        // shadow.
        app.settle(500);
        assertEquals(NavigationActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The group as the chat list opens it.
        Intent groupIntent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userName", "Walkers").putExtra("friendJID", room).putExtra("isBlocked", 0)
                .putExtra("isOnline", 0).putExtra("isGroupChat", true);
        // Opened with the extras the chat list puts; isGroupChat true makes the send go to the
        // room rather than a one-to-one chat.
        ChatActivity group = Robolectric.buildActivity(ChatActivity.class, groupIntent).setup().get();
        ((EditText) group.findViewById(R.id.editTextMessage)).setText("Hi all");
        group.findViewById(R.id.send_btn).performClick();
        Message heard = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the member heard nothing", heard);
        // The room reflects the message to members with the room JID plus a resource that is the
        // sender's bare JID.
        assertEquals(room + "/1001@xmpp.example", heard.getFrom().toString());
        // The body is JSON, and only its message field is checked.
        assertTrue(heard.getBody(), heard.getBody().contains("\"message\":\"Hi all\""));

        // Sent to the bare room JID as groupchat, so the room fans it out to its members, the app
        // among them.
        Message message = new Message(JidCreate.entityBareFrom(room), Message.Type.groupchat);
        message.setBody("{\"type\":\"TEXT\",\"message\":\"Hello walkers\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
        peer.connection().sendStanza(message);
        // Three seconds for the stanza to reach the app and be written to its store.
        app.settle(3000);

        List<ChatMessage> stored = ChatMessagesDAO.get(group).getMessages(room);
        // Two rows in arrival order: the app's own message at index 0 and the peer's at index 1;
        // the list's adapter must show the same count.
        assertEquals(2, stored.size());
        assertEquals("Hello walkers", stored.get(1).getMessage());
        RecyclerView list = group.findViewById(R.id.chat_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        // Asha removes Ravi on the remove screen, with the extras the members screen puts.
        app.answer("removefromgroup", "{\"success\":\"false\"}");
        // The backend answers false here, yet the test still expects the room's removal notice
        // below, so the XMPP removal does not depend on this reply.
        Intent removeIntent = new Intent(RuntimeEnvironment.getApplication(), RemoveGroupMembersActivity.class)
                .putExtra("friendJID", room).putExtra("groupID", "g1")
                .putExtra("groupMembers", "[{\"userID\":\"1002\",\"user_Name\":\"Ravi\"}]");
        RemoveGroupMembersActivity remove = Robolectric.buildActivity(RemoveGroupMembersActivity.class, removeIntent).setup().get();
        RecyclerView members = remove.findViewById(R.id.recycler_peopleslist);
        // Measuring and laying out the list makes it bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        members.measure(0, 0);
        members.layout(0, 0, 480, 800);
        // Ticks the first and only member for removal.
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        remove.findViewById(R.id.next_button).performClick();
        // Only the removed member's id goes to the backend.
        assertEquals("[\"1002\"]", new JSONObject(app.request("removefromgroup").getBody().readUtf8()).getString("groupUserId"));
        Message removed;
        // Skips unrelated stanzas until one carries affiliation='none'; a 10-second timeout
        // returns null, ends the loop and fails the assertion.
        do {
            removed = received.poll(10, TimeUnit.SECONDS);
        } while (removed != null && !removed.toXML(null).toString().contains("affiliation='none'"));
        assertNotNull("the room did not remove the member", removed);
    }
}
