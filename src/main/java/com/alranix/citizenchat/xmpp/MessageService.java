/*
 * Sends outgoing messages through the shared RoosterConnectionService over three kinds of chat:
 * one-to-one chats via the chat2 ChatManager, MUC Light groups, and classic multi-user chat rooms.
 * Each method bumps a sent counter in PrefManager only if no exception was thrown before that
 * point. Connection exceptions are caught and logged, so callers never see them. For a classic
 * room that is not joined yet, sendCommunityChatMessage hands off to resendMessage on a new
 * thread. resendMessage joins the room on a further thread and then calls itself again to send.
 */
package com.alranix.citizenchat.xmpp;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muclight.MultiUserChatLight;
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

public enum MessageService {
    INSTANCE;

    public static final String LOG_TAG = "MessageService";

    /**
     * The sent count rises only when chatWith and send both return; a thrown exception skips it.
     */
    public void sendChatMessage(final Message message, EntityBareJid targetEntityBareJid) {
        try {
            Chat chat = RoosterConnectionService.INSTANCE.getChatManager().chatWith(targetEntityBareJid);
            chat.send(message);
            RoosterConnectionService.INSTANCE.getPrefManager().increaseSentMessageCount();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.e(LOG_TAG, e.getMessage());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    public void sendGroupChatMessage(final Message message, final EntityBareJid jid) {
        try {
            MultiUserChatLightManager multiUserChatLightManager = RoosterConnectionService.INSTANCE.getMultiUserChatLightManager();
            // With no MUC Light manager the method returns quietly: nothing is sent and no count
            // is added.
            if (multiUserChatLightManager == null) {
                return;
            }

            MultiUserChatLight muc = multiUserChatLightManager.getMultiUserChatLight(jid);
            muc.sendMessage(message);
            RoosterConnectionService.INSTANCE.getPrefManager().increaseGroupSentMessageCount();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.w(LOG_TAG, e.getMessage());
        }
    }

    public void sendCommunityChatMessage(final Message message, final EntityBareJid jid) {
        try {
            MultiUserChatManager multiUserChatManager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();
            if (multiUserChatManager == null) {
                return;
            }
            MultiUserChat muc = multiUserChatManager.getMultiUserChat(jid);
            // When the room is not joined, the work moves to a new thread so the caller is not
            // blocked by joining. resendMessage joins the room and sends once it is joined.
            if (muc.isJoined()) {
                muc.sendMessage(message);
            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        resendMessage(message, jid);
                    }
                });
                thread.start();
            }
            // Runs right after the branch, so the group count rises even when the message was only
            // handed to the background thread and not yet sent.
            RoosterConnectionService.INSTANCE.getPrefManager().increaseGroupSentMessageCount();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.w(LOG_TAG, e.getMessage());
        }

    }

    /**
     * Sends at once if the room is joined; otherwise it joins on a background thread and calls
     * itself again. A successful join sends on the second pass, and each of the two passes reaches
     * increaseGroupSentMessageCount.
     */
    public void resendMessage( final Message message, final EntityBareJid jid)
    {
        try {
            MultiUserChatManager multiUserChatManager = RoosterConnectionService.INSTANCE.getMultiUserChatManager();
            if (multiUserChatManager == null) {
                return;
            }
            MultiUserChat muc = multiUserChatManager.getMultiUserChat(jid);
            if (muc.isJoined()) {
                muc.sendMessage(message);
            } else {
                // The room nickname is the stored user id; a value that is not a valid
                // resourcepart throws XmppStringprepException here, before any thread starts.
                Resourcepart nick = Resourcepart.from(RoosterConnectionService.INSTANCE.getPrefManager().getUserid());
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run()  {
                         try {
                            // Join failures are only printed; the isJoined check below decides
                            // whether a send follows.
                            muc.join(nick);
                        } catch (SmackException.NoResponseException e) {
                            e.printStackTrace();
                         } catch (XMPPException.XMPPErrorException e) {
                             e.printStackTrace();
                         } catch (SmackException.NotConnectedException e) {
                             e.printStackTrace();
                         } catch (InterruptedException e) {
                             e.printStackTrace();
                         } catch (MultiUserChatException.NotAMucServiceException e) {
                             e.printStackTrace();
                         }
                        System.out.println("message failedb");

                        // The next pass sends once the room reports joined. A failed join ends
                        // here, without another join thread or count.
                        if (muc.isJoined()) {
                            resendMessage(message, jid);
                        }
                        System.out.println("message failed" + message.getError());
                    }
                });
                thread.start();

            }
            RoosterConnectionService.INSTANCE.getPrefManager().increaseGroupSentMessageCount();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (CcRoosterConnection.NotConnectedException e) {
            LoggerHelper.w(LOG_TAG, e.getMessage());
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }
}
