/*
 * Process-wide enum singleton that holds the app's CcRoosterConnection and exposes its Smack
 * managers, roster, DAO and preferences to the rest of the app. The constructor builds an Account
 * from the stored user id and a chat-state listener, then obtains the connection from
 * CcRoosterConnection.getInstance. Most getters pass straight through to that connection and let
 * its NotConnectedException reach the caller. setUserStatus runs on a small bounded thread pool.
 * addAcknowledgementFromServer ties server acknowledgements to delivery status in the DAO. Which
 * chat page is open, and with whom, is kept in volatile fields.
 */
package com.alranix.citizenchat.xmpp;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.iaaa.cc.xmpp.CCXMPPTCPConnection;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CcChatStateListener;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.CCEnums;
import com.alranix.citizenchat.xmpp.entity.Account;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smackx.bookmarks.BookmarkManager;
import org.jivesoftware.smackx.mam.MamManager;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager;
import org.jivesoftware.smackx.push_notifications.PushNotificationsManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jxmpp.jid.EntityBareJid;

public enum RoosterConnectionService {
    INSTANCE;
    private static final String LOGTAG = "RoosterConService";
    /**
     * Five core and ten maximum threads; idle extra threads end after 30 s, and up to 50 tasks can
     * wait. With DiscardPolicy, a task that arrives when ten are busy and 50 wait is dropped
     * without error, so a status update can be lost under load.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 10, 30000L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(50), new ThreadPoolExecutor.DiscardPolicy());
    private CcRoosterConnection mConnection;
    /**
     * Field initialisers run in order before the constructor body, so the application context must
     * already exist when INSTANCE is first touched; chatMessagesDAO is built from it.
     */
    private Context mApplicationContext = MyApplication.getContext();
    private PrefManager prefManager = PrefManager.getInstance();
    private ChatMessagesDAO chatMessagesDAO = ChatMessagesDAO.get(mApplicationContext);
    /**
     * Volatile so a value written on one thread, such as the UI thread, is seen by readers on
     * other threads without locking.
     */
    private volatile boolean chatPageOpened;
    private volatile String currentlyChatWith;
    private NotificationManager notificationManager;

  /**
   * The account's user name is read from preferences once, when the enum is first initialised.
   */
  RoosterConnectionService()
  {
    Account account=new Account();
    account.setUserName(prefManager.getUserid());
    account.setChatStateListener(new CcChatStateListener());
    this.mConnection= CcRoosterConnection.getInstance(account, MyApplication.getContext());
    this.notificationManager=(NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

  }

    public void setUserStatus(CCEnums.UserStatusEnum use) {
        if (use == null) {
            return;
        }
        // The work runs on the pool so the caller does not block on the network. The presence goes
        // out only when a connection exists and is authenticated; otherwise the update is dropped.
        threadPoolExecutor.execute(() -> {
            try {
                CCXMPPTCPConnection connection = mConnection.getConnection();
                if (connection != null && connection.isAuthenticated()) {
                    try {
                        connection.sendStanza(use.getPresence());
                    } catch (SmackException.NotConnectedException | InterruptedException e) {
                        LoggerHelper.e(LOGTAG, "Failed to update the user status");
                    }
                }
            } catch (CcRoosterConnection.NotConnectedException e) {
                LoggerHelper.w(LOGTAG, e.getMessage());
            }
        });

    }

    public void disconnect() {
        mConnection.disconnect();
    }

    public void setCurrentlyChatWith(String currentlyChatWith) {
        this.currentlyChatWith = currentlyChatWith;
    }

    public void setChatPageOpened(boolean chatPageOpened) {
        this.chatPageOpened = chatPageOpened;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public boolean isChatPageOpened() {
        return chatPageOpened;
    }

    public String getCurrentlyChatWith() {
        return currentlyChatWith;
    }

    void connect() {
        mConnection.connect();
     }

    void pingServer() {
        mConnection.pingServer(false);
    }

    public void addAcknowledgementFromServer(Message message) {
        try {
            CCXMPPTCPConnection connection = mConnection.getConnection() ;
            // Acknowledgement listeners need stream management; without it nothing is registered
            // here and the message gets no SENT status from this method.
            if (connection != null && connection.isSmEnabled()) {
                try {
                    // The listener is keyed by this message's stanza id, so it must be added
                    // before the server acknowledges that id.
                    connection.addStanzaIdAcknowledgedListener(message.getStanzaId(), stanza -> {
                        LoggerHelper.d(LOGTAG, "MESSAGE_SENT");
                        StanzaError stanzaError = stanza.getError();
                        if (stanzaError == null) {
                            INSTANCE.getChatMessagesDAO().updateMessageDeliveryStatus(stanza.getStanzaId(), ChatMessage.DeliveryReport.SENT);
                        } else {
                            Log.e("SENT_ERROR", stanzaError.toString());
                            // A Toast must be shown from the main looper, so it is posted there.
                            // The error's descriptive text is preferred, with the whole error as a
                            // fallback.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApplication.getContext(), stanzaError.getDescriptiveText() != null ? stanzaError.getDescriptiveText() : stanzaError.toString(), Toast.LENGTH_SHORT).show());
                        }
                    });
                } catch (StreamManagementException.StreamManagementNotEnabledException e) {
                    e.printStackTrace();
                }
            }
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e("ACKNOWLEDGE",e.getMessage());
        }
    }

    public ChatManager getChatManager() throws CcRoosterConnection.NotConnectedException {
      return mConnection.getChatManager();
  }
    public ChatMessagesDAO getChatMessagesDAO() {
        return chatMessagesDAO;
    }
  public PrefManager getPrefManager()
  {
      return prefManager;
  }

    public MultiUserChatManager getMultiUserChatManager() throws CcRoosterConnection.NotConnectedException {

       return mConnection.getMultiUserChatManager();
  }

  public BookmarkManager getBookMarkManager() throws CcRoosterConnection.NotConnectedException {

        return  mConnection.getbookmarkManager();
  }
  public MultiUserChatLightManager getMultiUserChatLightManager() throws CcRoosterConnection.NotConnectedException {
        return mConnection.getMultiUserChatLightManager();
  }

  public PushNotificationsManager getPushNotificationsManager() throws CcRoosterConnection.NotConnectedException {
      return   mConnection.getPushNotificationsManager();
  }

  public CcRoosterConnection getConnection()
  {
    return this.mConnection;
  }

  public void sendContextBroadcastNotification(Intent broadcastIntent)
  {
      // Setting the package limits delivery to receivers in this app.
      broadcastIntent.setPackage(mApplicationContext.getPackageName());
      mApplicationContext.sendBroadcast(broadcastIntent);
  }

    public void sendStanza(Stanza stanza) {
        try {
            // Any failure, including a NotConnectedException from getConnection, is only logged,
            // so callers cannot tell that a send failed.
            mConnection.getConnection().sendStanza(stanza);
        } catch (Exception e) {
            LoggerHelper.e(LOGTAG, e.getMessage());
        }
    }

    public VCardManager getVCardManager() throws CcRoosterConnection.NotConnectedException {
        return  mConnection.getVCardManager();
    }

    public EntityBareJid createBareJid() throws CcRoosterConnection.NotConnectedException {
        return mConnection.createBareJid();
    }

    public Roster getRoster() throws CcRoosterConnection.NotConnectedException {
      return   mConnection.getRoster();
    }
    public Roster getRosterObject() throws CcRoosterConnection.NotConnectedException {
        return   mConnection.getRosterObject();
    }

    @Deprecated
    public boolean isConnected() {
        // True unless XMPPConnectionState reports every connection as not connected; nothing here
        // checks the socket itself.
        return !XMPPConnectionState.INSTANCE.isAllNotConnected();
    }

  public MessageListener getMessageListener()
    {
        return mConnection.getMessageListener();
    }

    public void stop(Context context) {
    }

    public MamManager geMamManager() {
        return mConnection.getMamManager();
    }
}
