/*
 * Turns a suggested company into a locally stored company chat and asks the XMPP server for a
 * presence subscription to it. The JID is built from the company's user ID and a fixed domain. A
 * chat row is written through ChatModel only if none exists for that JID, and the subscription
 * request follows the insert. The boolean result reports only whether the row was added.
 */
package com.alranix.citizenchat.utils;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.services.ChatRoomService;

import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class AddCompanyToDb {

    public static boolean add(SuggestedCompany user) {

        boolean successAddUser = false;
        String jid = user.getUserID() + "@xmpp.example";
        if (jid != null) {
            ChatModel chatModel = ChatModel.get(MyApplication.getContext());
            // An existing chat for the JID makes the method return false and skips both the insert
            // and the subscription request.
            if (chatModel.getChatsByJid(jid).size() == 0) {
                Chat chat = new Chat(jid,
                        user.getCompanyID(),
                        "",
                        Chat.ContactType.COMPANY,
                        System.currentTimeMillis(), 0L,
                        user.getIndustry(),
                        user.getIncCity(),
                        user.getCompanylogo(),
                        user.getCompanyName(),
                        ChatMessage.DeliveryReport.SENT,
                        ChatMessage.Type.SENT,
                        null, null);
                if(user.getUser_Email()!=null)
                {
                    chat.setEmail(user.getUser_Email());
                }
                if(user.getContact()!=null)
                {
                    chat.setMobileNumber(user.getContact());
                }
                if(user.getAccountType()!=null)
                {
                    // A status string with no matching constant makes AccountType.get return null,
                    // so the chat then stores null rather than NULL.
                    chat.setAccountType(AccountType.get(user.getAccountType()));
                }
                else {
                    chat.setAccountType(AccountType.NULL);
                }
                chat.setConnectionCount(user.getFollowCount());
                if(user.getProfileThumbnail()!=null)
                {
                    chat.setProfileThumbnail(user.getProfileThumbnail());
                }
                chat.setIsFollowerChat(1);
                // The subscription request below is sent whatever addChat returns; a malformed JID
                // only prints a stack trace and leaves the result unchanged.
                successAddUser = chatModel.addChat(chat);
                /**
                 *
                 * Send Subscription Request.
                 */
                try {
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
            }
        }
        return successAddUser;
    }
}
