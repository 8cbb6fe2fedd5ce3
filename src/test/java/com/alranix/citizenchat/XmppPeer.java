package com.alranix.citizenchat;

import android.content.Context;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CcChatStateListener;
import com.alranix.citizenchat.listener.CcDeliveryReceiptReceivedListener;
import com.alranix.citizenchat.listener.CcMessageListener;
import com.alranix.citizenchat.listener.CcMucInvitationListener;
import com.alranix.citizenchat.listener.CcReadReceiptReceivedListener;
import com.alranix.citizenchat.listener.CcRosterListener;
import com.alranix.citizenchat.listener.CcRosterLoadedListener;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.ConnectionState;
import com.alranix.citizenchat.xmpp.CcRoosterConnection;
import com.alranix.citizenchat.xmpp.CcXMPPConnectionFactory;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.entity.Account;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The other end of a chat test: a plain Smack connection to the local XMPP server (.ci/xmpp.sh,
 * 127.0.0.1:5222, domain xmpp.example, the app's password), and the app pointed at that server.
 */
class XmppPeer {

    static final String SERVER = "127.0.0.1:5222";
    static final String PASSWORD = "YOUR_XMPP_PASSWORD";
    private XMPPTCPConnection connection;

    /** Logs in as user; the messages it receives arrive in the returned queue. */
    BlockingQueue<Message> logIn(String user) throws Exception {
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("xmpp.example").setHostAddressByNameOrIp("127.0.0.1").setPort(5222)
                .setUsernameAndPassword(user, PASSWORD).setResource("peer").build());
        connection.connect().login();
        BlockingQueue<Message> received = new LinkedBlockingQueue<>();
        connection.addSyncStanzaListener(stanza -> received.add((Message) stanza),
                stanza -> stanza instanceof Message && ((Message) stanza).getBody() != null);
        return received;
    }

    void send(String to, String body) throws Exception {
        Message message = new Message(JidCreate.entityBareFrom(to), Message.Type.chat);
        message.setBody(body);
        ChatManager.getInstanceFor(connection).chatWith(JidCreate.entityBareFrom(to)).send(message);
    }

    AbstractXMPPConnection connection() {
        return connection;
    }

    void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * The prefs a login writes, the app's XMPP connection pointed at the local server, and the
     * event the login screens post then, on which the app follows the foreground for its presence.
     */
    static void logInApp(String userId, String name) {
        PrefManager prefs = PrefManager.getInstance();
        prefs.setLoggedInWithOAuth(true);
        prefs.setUserLoggedIn(true);
        prefs.setUserid(userId);
        prefs.setName(name);
        prefs.setUserType("citizen");
        System.setProperty(CcXMPPConnectionFactory.SERVER_OVERRIDE_KEY, SERVER);
        // The service outlives the test's application (an earlier test may have made it): it
        // gets this one's context and a connection for this user, as its constructor does.
        resetApp();
        System.setProperty(CcXMPPConnectionFactory.SERVER_OVERRIDE_KEY, SERVER);
        Context context = MyApplication.getContext();
        Account account = new Account();
        account.setUserName(userId);
        account.setChatStateListener(new CcChatStateListener());
        set(RoosterConnectionService.INSTANCE, "mApplicationContext", context);
        set(RoosterConnectionService.INSTANCE, "prefManager", prefs);
        set(RoosterConnectionService.INSTANCE, "chatMessagesDAO", ChatMessagesDAO.get(context));
        set(RoosterConnectionService.INSTANCE, "notificationManager", context.getSystemService(Context.NOTIFICATION_SERVICE));
        set(RoosterConnectionService.INSTANCE, "mConnection", CcRoosterConnection.getInstance(account, context));
        EventBus.getDefault().post(new LoginSuccessfulEvent());
    }

    /** Runs the main looper until the app's connection is logged in (at most 20 s). */
    static void awaitAppOnline(AppRule app) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (ConnectionState.getCurrentState() != ConnectionState.ConnectionStateEnum.ONLINE
                && System.currentTimeMillis() < end) {
            app.settle(100);
        }
        if (ConnectionState.getCurrentState() != ConnectionState.ConnectionStateEnum.ONLINE) {
            throw new AssertionError("the app did not log in to the XMPP server");
        }
    }

    /**
     * Closes the app's connection and forgets its XMPP singletons, which outlive a test (AppRule
     * clears the others).
     */
    static void resetApp() {
        System.clearProperty(CcXMPPConnectionFactory.SERVER_OVERRIDE_KEY);
        try {
            AbstractXMPPConnection appConnection = (AbstractXMPPConnection) get(CcXMPPConnectionFactory.class, "xmpptcpConnection");
            if (appConnection != null) {
                appConnection.disconnect();
            }
        } catch (Exception ignored) {
        }
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.OFFLINE);
        set(CcXMPPConnectionFactory.class, "xmpptcpConnection", null);
        set(CcRoosterConnection.class, "roosterConnection", null);
        for (Class<?> listener : new Class<?>[]{CcMessageListener.class, CcMucInvitationListener.class}) {
            set(listener, "mCcMessageListener", null);
        }
        set(CcMucInvitationListener.class, "ccMucInvitationListener", null);
        set(CcDeliveryReceiptReceivedListener.class, "mCcDeliveryReceiptReceivedListener", null);
        set(CcReadReceiptReceivedListener.class, "mCcReadReceiptReceivedListener", null);
        set(CcRosterListener.class, "mCcRosterListener", null);
        set(CcRosterLoadedListener.class, "mCcRosterLoadedListener", null);
    }

    private static Object get(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Object owner, String name, Object value) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner instanceof Class ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
