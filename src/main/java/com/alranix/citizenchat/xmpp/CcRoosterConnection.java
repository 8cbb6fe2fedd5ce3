/*
 * Keeps one app-wide XMPP connection for the logged-in user, built on Smack. The connection and
 * its chat, group chat, bookmark, push, roster and receipt managers are created once, then
 * connected and logged in on a single background worker. A connect request runs connect, then
 * connectInternal (network check), then runConnect on the pool, which initializes the
 * configuration, then pings, connects and logs in as needed. As Smack's connection, reconnection
 * and ping-failed listener, the class updates the shared flags in XMPPConnectionState and the
 * ConnectionState current state, and broadcasts each change through RoosterConnectionService and
 * registered listeners. Accessors are guarded by preCheck, and creating its failure exception
 * itself schedules a new connect.
 */
package com.alranix.citizenchat.xmpp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iaaa.cc.xmpp.CCXMPPTCPConnection;
import com.alranix.citizenchat.events.NoNetworkEventListener;
import com.alranix.citizenchat.events.PingServerEvent;
import com.alranix.citizenchat.events.XMPPAuthenticatedEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CcDeliveryReceiptReceivedListener;
import com.alranix.citizenchat.listener.CcMessageListener;
import com.alranix.citizenchat.listener.CcMucInvitationListener;
import com.alranix.citizenchat.listener.CcReadReceiptReceivedListener;
import com.alranix.citizenchat.listener.CcRosterListener;
import com.alranix.citizenchat.listener.CcRosterLoadedListener;
import com.alranix.citizenchat.listener.ReadReceiptManager;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.CCEnums;
import com.alranix.citizenchat.utils.ConnectionState;
import com.alranix.citizenchat.xmpp.entity.Account;
import com.alranix.citizenchat.xmpp.listener.CcConnectionListener;
import com.alranix.citizenchat.xmpp.listener.ConnectionActivityNotificationListener;
import com.alranix.citizenchat.xmpp.listener.PendingMessagesReSender;
import com.alranix.citizenchat.xmpp.listener.XMPPConnectionPostProcessor;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smackx.bookmarks.BookmarkManager;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jivesoftware.smackx.mam.MamManager;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.push_notifications.PushNotificationsManager;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class CcRoosterConnection extends CcConnectionListener implements ConnectionListener, ReconnectionListener, PingFailedListener
{

    public static final String ROOM_HOST = "@muclight.xmpp-host.example";
    private final Context applicationContext;
    private final Account account;
    private final List<ConnectionActivityNotificationListener> connectionActivityNotificationListenerList = new ArrayList<>();
    /**
     * One worker thread with a one-slot queue and DiscardPolicy: at most one connect runs and one
     * waits, and further requests are silently dropped. Example: three rapid connect() calls while
     * an attempt is running, where the second is queued and the third vanishes without error.
     */
    private final ThreadPoolExecutor connectThreadPool = new ThreadPoolExecutor(1, 1, 30000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(1), new ThreadPoolExecutor.DiscardPolicy());
    private final String LOGTAG = CcRoosterConnection.class.getName();
    /**
     * Created lazily by initializeXMPPConfigurations and never reset in this class, so every later
     * connect reuses the same object and its registered managers.
     */
    private CChatXMPPTCPConnection xmppConnection;
    private ChatManager chatManager;
    private MultiUserChatManager multiUserChatManager;
    private MultiUserChatLightManager multiUserChatLightManager;
    private PushNotificationsManager pushNotificationsManager;
    private ReconnectionManager reconnectionManager;
    private BookmarkManager bookmarkManager;
    private AtomicBoolean retryConnection = new AtomicBoolean(false);
    private XMPPConnectionPostProcessor xmppConnectionPostProcessor;
    private PendingMessagesReSender pendingMessagesReSender;
    /**
     * Replaced by a fresh thread on every disconnect() call.
     */
    private Thread disconnectThread;
    private Roster roster;
    /**
     * Process-wide singleton created by getInstance.
     */
    private static CcRoosterConnection roosterConnection;

    private String userName;

    /**
     * Private so that only getInstance can create the instance. Construction immediately starts a
     * connection attempt through connect().
     */
    private CcRoosterConnection(Account account, Context context)
    {
        super(account.getUserName(), context);
        this.account = account;
        this.userName = account.getUserName();
        applicationContext = context;
        connect();
    }

    /**
     * Consulted only when initializeXMPPConfigurations first creates the connection. Setting it
     * after the connection exists has no effect on that connection.
     */
    public void setXmppConnectionPostProcessor(XMPPConnectionPostProcessor xmppConnectionPostProcessor)
    {
        this.xmppConnectionPostProcessor = xmppConnectionPostProcessor;
    }

    public void setPendingMessagesReSender(PendingMessagesReSender pendingMessagesReSender)
    {
        this.pendingMessagesReSender = pendingMessagesReSender;
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Once the instance exists,
     * the account and context arguments of later calls are ignored.
     */
    public synchronized static CcRoosterConnection getInstance(Account account, Context ctx)
    {
        if (roosterConnection == null)
        {
            roosterConnection = new CcRoosterConnection(account, ctx);
        }
        return roosterConnection;
    }

    /**
     * initializes the XMPPConnection
     *
     * @return true if the connection is initialized successfully otherwise false
     */
    private boolean initializeXMPPConfigurations()
    {

        // Returning early makes this method idempotent. The extra calls inside the log statements
        // of runConnect therefore just return true, without registering the listeners or providers
        // again.
        if (xmppConnection != null)
        {
            return true;
        }
        if (!hasUserId())
        {
            LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() + "} : No User Id has set failed to initialize the connection");
            return false;
        }
        // The state is set to CONNECTING before the connection object is obtained, so it is
        // already reported even if creation fails.
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.CONNECTING);
        xmppConnection = CcXMPPConnectionFactory.getXMPPConnection(userName);
        xmppConnection.addConnectionListener(this);
        if (xmppConnection == null)
        {
            return false;
        }
        // The post-processor sees the raw connection before any manager is attached to it.
        if (xmppConnectionPostProcessor != null)
        {
            xmppConnectionPostProcessor.postProcessor(xmppConnection);
        }
        chatManager = ChatManager.getInstanceFor(xmppConnection);
        chatManager.addIncomingListener(CcMessageListener.getInstance(xmppConnection));
        multiUserChatManager = MultiUserChatManager.getInstanceFor(xmppConnection);
        multiUserChatManager.setAutoJoinOnReconnect(true);

        multiUserChatManager.addInvitationListener(CcMucInvitationListener.getInstance());
        multiUserChatLightManager = MultiUserChatLightManager.getInstanceFor(xmppConnection);
        bookmarkManager = BookmarkManager.getBookmarkManager(xmppConnection);
        pushNotificationsManager = PushNotificationsManager.getInstanceFor(xmppConnection);
        Roster rosterManager = Roster.getInstanceFor(xmppConnection);
        // With roster loading at login turned off, the roster is not fetched automatically on
        // authentication. Accept-all mode makes Smack approve every incoming subscription request.
        rosterManager.setRosterLoadedAtLogin(false);
        rosterManager.addRosterListener(CcRosterListener.getInstance());
        rosterManager.addRosterLoadedListener(CcRosterLoadedListener.getInstance());
        rosterManager.setSubscriptionMode(Roster.SubscriptionMode.accept_all);


        DeliveryReceiptManager.getInstanceFor(xmppConnection).addReceiptReceivedListener(CcDeliveryReceiptReceivedListener.getInstance());

        // Outgoing messages get a receipt request added automatically. The static default mode
        // makes managers created afterwards always answer receipt requests.
        DeliveryReceiptManager.getInstanceFor(xmppConnection).autoAddDeliveryReceiptRequests();
        DeliveryReceiptManager.setDefaultAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);
        // These provider registrations are global in ProviderManager. The early return above keeps
        // them to one per connection creation.
        ProviderManager.addExtensionProvider(DeliveryReceipt.ELEMENT, DeliveryReceipt.NAMESPACE, new DeliveryReceipt.Provider());
        ProviderManager.addExtensionProvider(DeliveryReceiptRequest.ELEMENT, DeliveryReceipt.NAMESPACE, new DeliveryReceiptRequest.Provider());

        ReadReceiptManager.getInstanceFor(xmppConnection).addReadReceivedListener(CcReadReceiptReceivedListener.getInstance(userName));
        // Automatic reconnection is enabled from the start, with the fixed delay configured in
        // getReconnectionManager.
        reconnectionManager = getReconnectionManager(xmppConnection, true);

        return true;
    }


    /**
     * Synchronized on the instance, so when there is no network the one-second sleep in
     * connectInternal also holds this monitor for its duration.
     */
    synchronized void connect()
    {
        LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() + "} : Connect called ");
        connectInternal();
    }

    private void connectInternal()
    {
        // When there is no network, no attempt is queued. The caller's thread waits one second,
        // then posts a NoNetworkEventListener event so that subscribers can react.
        if (!isNetworkConnected())
        {
            LoggerHelper.e(LOGTAG, "NO internet connection");
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new NoNetworkEventListener());

            return;
        }
        // Any exception from runConnect is logged here and does not escape, so the worker thread
        // survives for later attempts.
        connectThreadPool.execute(() -> {
            try
            {
                //check if connection is authenticated and connected
                //if not call the connect method is connected
                //or if connected  call for login

                //authenticate if connection exists

                //check whether connection is Initialized
                //for reconnection managaer to work first initialize and for sure the connection is empty then initialize
                runConnect();
            }
            catch (Exception e)
            {
                LoggerHelper.e(LOGTAG, "Exception occurred while connecting  %s", e);
            }
        });
    }

    /**
     * initiates the connect if the network is avaialbe and the configurations are initilized
     * if the connection is itself is null then initialize the configurations first
     */
    private void runConnect()
    {
        LoggerHelper.e(LOGTAG, "START Connect execution started");
        // Cleared at the start of every attempt.
        retryConnection.set(false);
        XMPPConnectionState connectionState = XMPPConnectionState.INSTANCE;
        if (initializeXMPPConfigurations() && isNetworkConnected())
        {
            LoggerHelper.e(LOGTAG, "is Initialized:%s, is Connected:%s, is Authenticated:%s ", initializeXMPPConfigurations(), xmppConnection.isConnected(), xmppConnection.isAuthenticated());
            boolean isPinged = false;

            // Fast path: a connected, authenticated session that still answers a ping needs
            // nothing more. A failed ping also calls setNotConnected inside pingServer.
            if (xmppConnection.isConnected() && xmppConnection.isAuthenticated())
            {
                isPinged = pingServer(false);
                if (isPinged)
                {
                    LoggerHelper.e(LOGTAG, "[1] All connected and Authenticated and Ping server is true");
                    return;
                }
            }

            LoggerHelper.e(LOGTAG, "is Initialized:%s, is Connected:%s, is Authenticated:%s, isPinged:%s", initializeXMPPConfigurations(), xmppConnection.isConnected(), xmppConnection.isAuthenticated(), isPinged);
            // A fresh connect is forced when the ping was skipped or failed, when the socket is
            // down, or when stream management is not enabled. Example: connected and authenticated
            // with a failed ping leads here, as does any state in which the fast path was not
            // taken, because isPinged is still false.
            if ((!isPinged) || (!xmppConnection.isConnected()) || (!xmppConnection.isSmEnabled()))
            {
                LoggerHelper.e(LOGTAG, "[1] is connected:%s", connectionState.isAllNotConnected());
                try
                {
                    LoggerHelper.e(LOGTAG, "[3] Calling connect method");
                    // A pending automatic reconnection is aborted first so it does not race with
                    // this manual connect.
                    ReconnectionManager.getInstanceFor(xmppConnection).abortPossiblyRunningReconnection();
                    xmppConnection.connect();
                }
                catch (Exception e)
                {
                    // A failure only updates the state flags through whenException. Execution then
                    // continues to the login check below, which is skipped if the socket never
                    // came up.
                    whenException(e);
                }
            }

            if (xmppConnection.isConnected() && (!xmppConnection.isAuthenticated()))
            {
                login();
            }
            LoggerHelper.e(LOGTAG, "END Connect execution completed");
            return;
        }
        LoggerHelper.e(LOGTAG, "Not able to initialize the XMPPConnection so returning with out connecting");
    }

    /**
     * The connected and authenticated listener callbacks are invoked directly here, not by Smack,
     * so the state updates and broadcasts run for a connection that came up during runConnect.
     * authenticated is called with resumed=false only if the connection reports itself
     * authenticated after the superclass's connected handling.
     */
    private void login()
    {

        try
        {
            LoggerHelper.e(LOGTAG, "[1] Connection already Connected so calling login directly");
            connected(xmppConnection);
            LoggerHelper.e(LOGTAG, "[2] is Authenticated:%s", xmppConnection.isAuthenticated());
            // Asks the server to acknowledge stream-management state before the authenticated
            // check.
            xmppConnection.requestSmAcknowledgement();
            //check if sm due restablish sm session if not call authenticate
            if (xmppConnection.isAuthenticated())
            {
                authenticated(xmppConnection, false);
            }
        }
        catch (Exception e)
        {
            whenException(e);
        }
    }

    /**
     * Shutdown runs on its own thread, so the caller returns at once. The flags are marked
     * disconnected and aborted before the shutdown so that observers see the new state first.
     */
    synchronized void disconnect()
    {
        disconnectThread = new Thread(() -> {
            if (xmppConnection != null)
            {
                XMPPConnectionState.INSTANCE.setConnected(false);
                XMPPConnectionState.INSTANCE.setConnectionAbort(true);
                LoggerHelper.e(LOGTAG, "In Disconnect calling instant shutdown isDisconnectedButSmResumptionPossible: %s", xmppConnection.isDisconnectedButSmResumptionPossible());
                // In Smack, instantShutdown closes the socket without sending a closing stream
                // element.
                xmppConnection.instantShutdown();
            }
        });
        disconnectThread.start();
    }

    @Override
    public void connected(XMPPConnection connection)
    {
        // The shared flag is set before the broadcast, so receivers of the CONNECTED intent
        // already see it as true.
        XMPPConnectionState.INSTANCE.setConnected(true);
        LoggerHelper.e("THREAD_NAME", "connected():" + Thread.currentThread().getName());
        LoggerHelper.e(LOGTAG, "Connected :: " + userName);
        updateActivitiesOfConnectionStateChange(ConnectionState.ConnectionStateEnum.CONNECTED);
        super.connected(connection);
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed)
    {
        // Every flag that whenException or pingFailed may have lowered is reset here. The state
        // becomes ONLINE before listeners are told.
        XMPPConnectionState.INSTANCE.setConnectionAbort(false);
        XMPPConnectionState.INSTANCE.setConnected(true);
        XMPPConnectionState.INSTANCE.setAuthorized(true);
        LoggerHelper.e("ROOSTERCONNECTION", "Inside authenticated()");
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.ONLINE);
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        updateActivitiesOfConnectionStateChange(ConnectionState.getCurrentState());
        chatManager.addIncomingListener(CcMessageListener.getInstance(xmppConnection));


        super.authenticated(connection, resumed);

        RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.ONLINE_HIDDEN);

        if (account.getChatStateListener() != null)
        {
            ChatStateManager.getInstance(connection).addChatStateListener(account.getChatStateListener());
        }

        // Reconnection is re-enabled on each authentication. Pending messages are resent next, and
        // the XMPPAuthenticatedEvent is posted last, once all the setup is done.
        getReconnectionManager(connection, true);
        ChatRoomService.resendPendingMessages(false);

        EventBus.getDefault().post(new XMPPAuthenticatedEvent());

    }


    @Override
    public void connectionClosed()
    {
        XMPPConnectionState.INSTANCE.setConnected(false);
        XMPPConnectionState.INSTANCE.setAuthorized(false);
        LoggerHelper.e(LOGTAG, "connectionClosed");
        updateBroadcastActivityListeners(new Intent("com.alranix.citizenchat.ui_connection_error"));
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.OFFLINE);
        updateActivitiesOfConnectionStateChange(ConnectionState.getCurrentState());

    }


    @Override
    public void connectionClosedOnError(Exception e)
    {
        // Same as connectionClosed, except that the cause is first passed to whenException, which
        // may adjust the abort and connected flags.
        XMPPConnectionState.INSTANCE.setConnected(false);
        XMPPConnectionState.INSTANCE.setAuthorized(false);
        whenException(e);
        LoggerHelper.e(LOGTAG, "connectionClosedOnError");
        LoggerHelper.e(LOGTAG, "Exception occurred : " + e.toString());
        updateBroadcastActivityListeners(new Intent("com.alranix.citizenchat.ui_connection_error"));
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.OFFLINE);
        updateActivitiesOfConnectionStateChange(ConnectionState.getCurrentState());
    }

    @Override
    public void reconnectingIn(int seconds)
    {
        LoggerHelper.e("THREAD_NAME", "registerPingFailedListener():" + Thread.currentThread().getName());
        updateActivitiesOfConnectionStateChange(ConnectionState.ConnectionStateEnum.CONNECTING);
    }

    @Override
    public void reconnectionFailed(Exception e)
    {
        whenException(e);
        LoggerHelper.e(getClass().getName(), "Reconnection failed %s", e);
        ConnectionState.setCurrentState(ConnectionState.ConnectionStateEnum.OFFLINE);
        updateActivitiesOfConnectionStateChange(ConnectionState.getCurrentState());
    }

    @Override
    public void pingFailed()
    {
        LoggerHelper.e("THREAD_NAME", "registerPingFailedListener():" + Thread.currentThread().getName());
        XMPPConnectionState.INSTANCE.setConnected(false);
        XMPPConnectionState.INSTANCE.setAuthorized(false);
    }

    /**
     * broadcasts an intent with connection state
     *
     * @param connectionStateEnum : Connection state
     */
    private void updateActivitiesOfConnectionStateChange(ConnectionState.ConnectionStateEnum connectionStateEnum)
    {
        // Callers that already set the same state beforehand end up setting it twice, which
        // changes nothing.
        ConnectionState.setCurrentState(connectionStateEnum);
        Intent intent = new Intent("com.alranix.citizenchat.connection_status_change_flag");
        intent.putExtra("com.alranix.citizenchat.connection_status_change", connectionStateEnum.getState());
        updateBroadcastActivityListeners(intent);

    }

    /**
     * The service broadcast goes first, then each registered listener receives the same intent in
     * list order.
     */
    private void updateBroadcastActivityListeners(Intent intent)
    {
        RoosterConnectionService.INSTANCE.sendContextBroadcastNotification(intent);
        for (ConnectionActivityNotificationListener listener : connectionActivityNotificationListenerList)
        {
            listener.updateBroadcastNotification(intent);
        }
    }


    /**
     * Handles exception and stores the values of connection states
     *
     * @param e exception occurred
     */
    private void whenException(Exception e)
    {
        // The exception is rethrown inside the try so that the catch clauses can dispatch on its
        // concrete type. AlreadyConnected marks the connection live; NotConnected or
        // SocketException marks it aborted. A stream error with condition not_authorized leaves it
        // connected but unauthorized. Other stream errors, NotLoggedIn and every other exception
        // change nothing and are swallowed.
        try
        {
            LoggerHelper.e(LOGTAG, "Exception occurred : %s", e);
            e.printStackTrace();
            throw e;
        }
        catch (SmackException.AlreadyConnectedException e1)
        {
            XMPPConnectionState.INSTANCE.setConnectionAbort(false);
            XMPPConnectionState.INSTANCE.setConnected(true);
        }
        catch (SmackException.NotConnectedException | SocketException e1)
        {
            XMPPConnectionState.INSTANCE.setConnectionAbort(true);
        }
        catch (SmackException.NotLoggedInException | XMPPException.StreamErrorException e1)
        {
            if (e1 instanceof XMPPException.StreamErrorException
                    && ((XMPPException.StreamErrorException) e1).getStreamError().getCondition() == StreamError.Condition.not_authorized)
            {
                XMPPConnectionState.INSTANCE.setConnectionAbort(false);
                XMPPConnectionState.INSTANCE.setConnected(true);
                XMPPConnectionState.INSTANCE.setAuthorized(false);
            }
        }
        catch (Exception eE)
        {
        }
    }

    /**
     * returns the reconnection manager which can be enbaled or disabled based on requirement
     * uses a fixed two second delay for attempting the reconnection
     *
     * @param connection current connection
     * @param enabled    whether reconnection is enabled or not
     * @return retuns reconnection manager
     */
    private ReconnectionManager getReconnectionManager(XMPPConnection connection, boolean enabled)
    {
        ReconnectionManager manager = ReconnectionManager.getInstanceFor((AbstractXMPPConnection) connection);
        if (enabled)
        {
            manager.enableAutomaticReconnection();
        }
        else
        {
            manager.disableAutomaticReconnection();
        }
        // This static setting makes automatic reconnection the default for connections created
        // later, whatever the enabled argument is.
        ReconnectionManager.setEnabledPerDefault(true);
        manager.setFixedDelay(2);
        return manager;
    }

    /**
     * Checks if the network connection is available or not
     *
     * @return true if network is available other wise returns false.
     */
    public boolean isNetworkConnected()
    {

        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private boolean hasUserId()
    {
        // The account's user name may be null. It is then filled in lazily from the stored
        // preferences, and a value found there is kept for later calls.
        if (userName == null) {
            userName = PrefManager.getInstance().getUserid();
        }
        if (userName == null)
        {
            LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() + "} : USER ID is NULL, check whether user is logged in");
            return false;
        }
        return true;
    }


    /**
     * pings the registered server
     *
     * @param server true pings server else if false the current entity
     * @return true if the ping succeeded
     */
    public boolean pingServer(boolean server)
    {
        // The first argument goes to Smack's pingMyServer, where it decides whether registered
        // ping-failed listeners are notified when the ping fails. runConnect passes false. The
        // timeout is 15 seconds (1000 * 15 ms).
        try
        {
            boolean result = PingManager.getInstanceFor(xmppConnection).pingMyServer(server, 1000 * 15);
            if (result)
            {
                EventBus.getDefault().post(new PingServerEvent());
                return result;
            }
            // A false result and both caught exceptions all end with setNotConnected and a false
            // return. Only a successful ping posts PingServerEvent.
            xmppConnection.setNotConnected();
            return result;
        }
        catch (SmackException.NotConnectedException e1)
        {
            XMPPConnectionState.INSTANCE.setConnected(false);
        }
        catch (InterruptedException e1)
        {
            XMPPConnectionState.INSTANCE.setConnectionAbort(true);
            e1.printStackTrace();
        }
        xmppConnection.setNotConnected();
        return false;
    }

    /**
     * checks the connection is Connected and is also Authenticated or not
     *
     * @throws NotConnectedException if Connection is not Both Connected and Authenticated
     */
    void preCheck() throws NotConnectedException
    {
        // The check passes on an open socket that is either authenticated or able to resume a
        // stream-management session. Example: connected, not authenticated, resumption possible
        // passes; connected, not authenticated, no resumption throws.
        if (xmppConnection == null || !xmppConnection.isConnected() || (!xmppConnection.isAuthenticated() && !xmppConnection.isSmResumptionPossible()))
        {
            throw new NotConnectedException();
        }
    }

    CCXMPPTCPConnection getConnection() throws NotConnectedException
    {
        preCheck();
        return xmppConnection;
    }


    /**
     * This and the other guarded getters only ever return managers created by
     * initializeXMPPConfigurations. A failed preCheck throws before the field is read and triggers
     * a reconnect as a side effect.
     */
    public ChatManager getChatManager() throws NotConnectedException
    {
        preCheck();
        return chatManager;
    }

    public MultiUserChatManager getMultiUserChatManager() throws NotConnectedException
    {
        preCheck();
        return multiUserChatManager;
    }

    public BookmarkManager getbookmarkManager() throws NotConnectedException
    {
        preCheck();
        return bookmarkManager;
    }

    public MultiUserChatLightManager getMultiUserChatLightManager() throws NotConnectedException
    {
        preCheck();
        return multiUserChatLightManager;
    }

    public PushNotificationsManager getPushNotificationsManager() throws NotConnectedException
    {
        preCheck();
        return pushNotificationsManager;
    }

    /**
     * Unlike most getters, this one, getMamManager and getRosterObject run no preCheck, so they
     * return a result even while offline.
     */
    public MessageListener getMessageListener()
    {
        return CcMessageListener.getInstance(xmppConnection);
    }

    public MamManager getMamManager()
    {
        return MamManager.getInstanceFor(xmppConnection);
    }

    public VCardManager getVCardManager() throws NotConnectedException
    {
        preCheck();
        return VCardManager.getInstanceFor(xmppConnection);
    }

    /**
     * Returns the logged-in user's address without its resource part. It returns null rather than
     * throwing when JidCreate rejects the string.
     */
    public EntityBareJid createBareJid() throws NotConnectedException
    {
        try
        {
            preCheck();
            return JidCreate.entityBareFrom(xmppConnection.getUser());
        }
        catch (XmppStringprepException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The accept-all subscription mode and the CcRosterListener registration are reapplied on
     * every call.
     */
    public Roster getRoster() throws NotConnectedException
    {
        preCheck();
        Roster rosterManager = Roster.getInstanceFor(xmppConnection);
        rosterManager.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        rosterManager.addRosterListener(CcRosterListener.getInstance());
        return rosterManager;
    }

    public Roster getRosterObject() throws NotConnectedException
    {
        return Roster.getInstanceFor(xmppConnection);
    }

    /**
     * An inner, non-static class, so that its constructor can reach the enclosing instance. Merely
     * creating one marks the shared state disconnected and calls connect(), which means every
     * failed preCheck queues a connection attempt, subject to the discard rule of the pool.
     */
    public class NotConnectedException extends Exception
    {
        NotConnectedException()
        {
            super("XMPP Connection not connected - triggered an even to connect");
            XMPPConnectionState.INSTANCE.setConnected(false);
            connect();
        }
    }
}
