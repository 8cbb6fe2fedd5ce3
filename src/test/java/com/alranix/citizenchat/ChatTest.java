/*
 * Checks the one-to-one and follower chat paths end to end. The app is logged in through XmppPeer,
 * a second XmppPeer connection plays user 1002, and each test drives ChatActivity or a fragment,
 * then checks what the peer received, what ChatMessagesDAO stored or what a list shows. The @After
 * step closes the peer and resets the app's XMPP state; JUnit runs it before AppRule's after(), so
 * this happens while the singletons are still in place. openChatWithRavi is shared with the call,
 * background and community tests.
 */
package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.RemoteInput;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.MediaPageIndividualActivity;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.fragments.FollowersChatFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.receivers.DirectReplyReceiver;
import com.alranix.citizenchat.xmpp.CcXMPPConnectionFactory;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One-to-one chat over the local XMPP server (.ci/xmpp.sh): the app, logged in as 1001, and a
 * plain Smack connection as 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final AppRule app = new AppRule();
    /**
     * JUnit makes a new instance for each test, so each test gets its own peer.
     */
    private final XmppPeer peer = new XmppPeer();

    @After
    public void tearDown() {
        peer.close();
        XmppPeer.resetApp();
    }

    @Test
    public void messagesGoBothWaysAndAreShownAndStored() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        // The returned queue fills with the messages the peer receives; poll below waits on it.
        BlockingQueue<Message> received = peer.logIn("1002");

        ActivityController<ChatActivity> controller = openChatWithRavi();
        ChatActivity chat = controller.get();
        // Waits until the app is online, so the send below goes out over XMPP.
        XmppPeer.awaitAppOnline(app);

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("Hello Ravi");
        chat.findViewById(R.id.send_btn).performClick();
        // Waits up to ten seconds, since delivery crosses the local XMPP server.
        Message got = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the peer got no message", got);
        // Only the message field of the app's JSON body is checked, and the whole body is printed
        // on failure.
        assertTrue(got.getBody(), got.getBody().contains("\"message\":\"Hello Ravi\""));

        peer.send("1001@xmpp.example", "{\"type\":\"TEXT\",\"message\":\"Hi Asha\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
        app.settle(3000);

        // Both directions are stored under the peer's JID: the sent and the received message make
        // 2.
        List<ChatMessage> stored = ChatMessagesDAO.get(chat).getMessages("1002@xmpp.example");
        assertEquals(2, stored.size());
        RecyclerView list = chat.findViewById(R.id.chat_recyclerview);
        // An adapter count equal to the stored count shows that the received message also reached
        // the open screen.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aReceivedPollIsStoredAsAPoll() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        peer.logIn("1002");
        ChatActivity chat = openChatWithRavi().get();
        XmppPeer.awaitAppOnline(app);

        peer.send("1001@xmpp.example", "{\"type\":\"POLLING\",\"message\":\"Lunch?\",\"senderName\":\"Ravi\",\"isReplyMessage\":\"FALSE\"}");
        app.settle(3000);

        List<ChatMessage> stored = ChatMessagesDAO.get(chat).getMessages("1002@xmpp.example");
        // A POLLING message on the wire must be stored as POLLING_RECEIVED, and it is the first
        // message in this chat.
        assertEquals(ChatMessage.Type.POLLING_RECEIVED, stored.get(0).getType());
    }

    @Test
    public void notificationToneChooserListsTheAppsTone() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        ChatModel.get(RuntimeEnvironment.getApplication()).addChat(new Chat("1002@xmpp.example", "1002", "", Chat.ContactType.ONE_ON_ONE, 0, 0,
                "", "", "", "Ravi", ChatMessage.DeliveryReport.SENT, ChatMessage.Type.RECEIVED, null, null));
        ChatActivity chat = openChatWithRavi().get();
        chat.findViewById(R.id.llProfile).performClick();
        // Tapping the profile starts the info page; Robolectric records the intent, and the page
        // is built from it.
        Intent info = shadowOf(chat).getNextStartedActivity();
        MediaPageIndividualActivity page = Robolectric.buildActivity(MediaPageIndividualActivity.class, info).setup().get();
        page.findViewById(R.id.custom_notification_tone_tv).performClick();
        // The tones load in an AsyncTask, queued behind the app's own after its XMPP login.
        RecyclerView tones = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Waits in 100 ms steps, about ten seconds at most, for the dialog's list to get its
        // adapter.
        for (int i = 0; i < 100 && tones.getAdapter() == null; i++) {
            app.settle(100);
        }
        // The app's own tone; the device here has no notification tones of its own.
        assertEquals(1, tones.getAdapter().getItemCount());
    }

    /** A message in a first follower chat, posted from the connection's thread, lists that chat. */
    @Test
    public void firstFollowerChatIsListedWhenItsMessageArrives() throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setUserid("1001");
        prefs.setUserType("USER");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity home = controller.get();
        // commitNow attaches the fragment synchronously, so its list exists for the lookup below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowersChatFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.chats_recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());

        ChatModel.get(home).addChat(new Chat("1002@xmpp.example", "1002", "", Chat.ContactType.ONE_ON_ONE, 0, 0,
                "", "", "", "Ravi", ChatMessage.DeliveryReport.SENT, ChatMessage.Type.RECEIVED, null, null));
        ChatModel.get(home).moveChatStatus("1002", 1);
        // The event is posted from another thread and joined, so any refresh it causes has to pass
        // through the main looper, which settle then runs.
        Thread connection = new Thread(() -> EventBus.getDefault().post(new NewMessageAdded(null)));
        connection.start();
        connection.join();
        app.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        // Destroys the host activity, and the fragment with it.
        controller.destroy();
    }

    /** A reply typed into Ravi's notification goes out after the home screen forgot the notifications. */
    @Test
    public void aNotificationReplyIsSentAfterTheNotificationsAreForgotten() throws Exception {
        XmppPeer.logInApp("1001", "Asha");
        BlockingQueue<Message> received = peer.logIn("1002");
        openChatWithRavi();
        XmppPeer.awaitAppOnline(app);

        // The reply action of Ravi's notification, with the text typed into it.
        Context context = RuntimeEnvironment.getApplication();
        // The contactJID extra names the chat the reply belongs to.
        Intent reply = new Intent(context, DirectReplyReceiver.class).putExtra("contactJID", "1002@xmpp.example");
        Bundle typed = new Bundle();
        typed.putCharSequence("direct_reply_text", "On my way");
        // RemoteInput stores the typed text in the intent under the key the builder names, as the
        // system does for a notification reply.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("direct_reply_text").build()}, reply, typed);
        // sendBroadcast only queues delivery; the idle below runs the receiver and its delayed
        // send.
        context.sendBroadcast(reply);
        // The receiver sends the reply 200 ms later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Message got = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the reply was not sent", got);
        assertTrue(got.getBody(), got.getBody().contains("\"message\":\"On my way\""));
    }

    /** The chat with Ravi (1002), as the chats list opens it. */
    static ActivityController<ChatActivity> openChatWithRavi() {
        // setup() takes the chat through create, start and resume; isGroupChat false opens it as a
        // one-to-one chat.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userName", "Ravi").putExtra("friendJID", "1002@xmpp.example")
                .putExtra("isBlocked", 0).putExtra("isOnline", 0).putExtra("isGroupChat", false);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }
}
