/*
 * Creates or refreshes the locally stored chat contact for a friend described by a FriendsCard.
 * The single method builds the contact's XMPP JID from the friend ID and looks up the stored chats
 * by that ID. When none is stored, it builds a new one-on-one Chat from the card, saves it through
 * ChatModel and then asks ChatRoomService for a presence subscription to the JID. When one is
 * stored, it compares the first match with the card and writes the card's values back through
 * ChatModel only when a tracked field differs.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.services.ChatRoomService;

import java.util.List;

import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Declares no fields, so each call depends only on its arguments and the stored chats.
 */
class AddUserToDb {

    /**
     * Does nothing unless the card has a non-empty user name and the context is non-null.
     */
    public void saveOrUpdateUser(Context context, FriendsCard friendsCard) {
        String sFromUser = friendsCard.getFriendId() + "@xmpp.example";
        boolean isChatUpdated = false;
        if (sFromUser != null && friendsCard.getUser_Name() != null && friendsCard.getUser_Name().length() > 0) {
            if (context != null) {
                // Lookup goes by user ID, not JID, and only the first match is used if several
                // come back.
                List<Chat> chatList = ChatModel.get(context.getApplicationContext()).getChatsByUserID(friendsCard.getFriendId());
                if (chatList.size() == 0) {
                    Chat chat = new Chat(sFromUser, friendsCard.getFriendId(), "", Chat.ContactType.ONE_ON_ONE, System.currentTimeMillis(), 0, friendsCard.getOccupationName(),
                            friendsCard.getCityname(), friendsCard.getProfileImage(), friendsCard.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                    chat.setEmail(friendsCard.getUser_Email());
                    if(friendsCard.getUser_Mobileno() != null){
                        chat.setMobileNumber(friendsCard.getUser_Mobileno());
                    }
                    chat.setConnectionCount(friendsCard.getConnectionCount());
                    chat.setAccountType(AccountType.get(friendsCard.getAccountType()));
                    if(friendsCard.getRelationshipStatus() != null){
                        chat.setRelationshipStatus(friendsCard.getRelationshipStatus());
                    }else{
                        // A card without a relationship status stores "NO", so chats created here
                        // hold a non-null value for the update branch's equals call.
                        chat.setRelationshipStatus("NO");
                    }
                    if(friendsCard.getProfileThumbnail() !=null){
                        chat.setProfileThumbnail(friendsCard.getProfileThumbnail());
                    }
                    // Card booleans are stored as 1 or 0.
                    chat.setAvailableToWork(friendsCard.isAvailable_towork() == true ? 1 : 0);
                    chat.setLookingForJob(friendsCard.isLookForJobStatus() == true ? 1 : 0);
                    // Online flag is the inverse of the card's offline flag: offline false stores
                    // 1, offline true stores 0.
                    chat.setOnlineStatusByUser(friendsCard.isOfflineStatus() == false ? 1 : 0);
                    ChatModel.get(MyApplication.getContext()).addChat(chat);
                    try {
                        // Subscription is requested only after the chat is saved. A JID that fails
                        // stringprep is only logged, and the saved chat stays.
                        ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
                    } catch (XmppStringprepException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With several chats for one user ID, only this first one is compared and
                    // rewritten.
                    Chat chat = chatList.get(0);
                    // Rewrite only when a tracked field differs. A null string on the card never
                    // triggers this alone, and lines below keep the stored value for such nulls.
                    // Email and thumbnail are not compared. A PENDING contact always triggers, and
                    // is turned into ONE_ON_ONE below.
                    if ((chat.getProfilePic() == null && friendsCard.getProfileImage() != null) ||
                            (chat.getProfilePic() != null && friendsCard.getProfileImage() != null && !chat.getProfilePic().equals(friendsCard.getProfileImage())) ||
                            (chat.getName() == null && friendsCard.getUser_Name() != null) ||
                            (chat.getName() != null && friendsCard.getUser_Name() != null && !chat.getName().equals(friendsCard.getUser_Name())) ||
                            (chat.getProfession() == null && friendsCard.getOccupationName() != null) ||
                            (chat.getProfession() != null && friendsCard.getOccupationName() != null && !chat.getProfession().equals(friendsCard.getOccupationName())) ||
                            (chat.getLocation() == null && friendsCard.getCityname() != null) ||
                            (chat.getLocation() != null && friendsCard.getCityname() != null && !chat.getLocation().equals(friendsCard.getCityname())) ||
                            (chat.getMobileNumber() == null && friendsCard.getUser_Mobileno() != null) ||
                            (chat.getMobileNumber() != null && friendsCard.getUser_Mobileno() != null && !chat.getMobileNumber().equals(friendsCard.getUser_Mobileno())) ||
                            (chat.getConnectionCount() != friendsCard.getConnectionCount()) ||
                            (friendsCard.getRelationshipStatus() != null && !chat.getRelationshipStatus().equals(friendsCard.getRelationshipStatus())) ||
                            (friendsCard.getAccountType() != null && chat.getAccountType() != AccountType.get(friendsCard.getAccountType())) ||
                            ((chat.getContactType() == Chat.ContactType.PENDING)) ||
                            chat.getAvailableToWork() != (friendsCard.isAvailable_towork() == true ? 1 : 0) ||
                            chat.getLookingForJob() != (friendsCard.isLookForJobStatus() == true ? 1 : 0) ||
                            chat.getOnlineStatusByUser() != (friendsCard.isOfflineStatus() == false ? 1 : 0) ||
                            chat.getBestStoryStatus() != (friendsCard.isBestStoryStatus() == true ? 1 : 0) ||
                            chat.getFinancialSupportStatus() != (friendsCard.isFinancialSupportStatus() == true ? 1 : 0) ||
                            chat.getBusinessPartnerStatus() != (friendsCard.isBusinessPartnerStatus() == true ? 1 : 0)) {
                        // JID and user ID are overwritten too, so a matched chat always ends up
                        // with the JID built from the card.
                        chat.setJid(sFromUser);
                        chat.setUserID(friendsCard.getFriendId());
                        if (friendsCard.getProfileImage() != null) chat.setProfilePic(friendsCard.getProfileImage());
                        if (friendsCard.getProfileThumbnail() != null) chat.setProfileThumbnail(friendsCard.getProfileThumbnail());
                        // Name is set without a null check because the guard above already
                        // requires a non-empty user name.
                        chat.setName(friendsCard.getUser_Name());
                        if (friendsCard.getOccupationName() != null) chat.setProfession(friendsCard.getOccupationName());
                        if (friendsCard.getCityname() != null) chat.setLocation(friendsCard.getCityname());
                        // Any rewrite also makes the contact one-on-one and, below, clears its
                        // blocked flag, even when the difference was in an unrelated field.
                        chat.setContactType(Chat.ContactType.ONE_ON_ONE);
                        chat.setConnectionCount(friendsCard.getConnectionCount());
                        if (friendsCard.getUser_Mobileno() != null) chat.setMobileNumber(friendsCard.getUser_Mobileno());
                        if (friendsCard.getUser_Email() != null) chat.setEmail(friendsCard.getUser_Email());
                        // Unlike the comparison, which skips a null account type, this always
                        // passes the card's value through AccountType.get.
                        chat.setAccountType(AccountType.get(friendsCard.getAccountType()));
                        chat.setIsBlocked(0);
                        if(friendsCard.getRelationshipStatus() != null){
                            chat.setRelationshipStatus(friendsCard.getRelationshipStatus());
                        }
                        chat.setAvailableToWork(friendsCard.isAvailable_towork() == true ? 1 : 0);
                        chat.setLookingForJob(friendsCard.isLookForJobStatus() == true ? 1 : 0);
                        chat.setOnlineStatusByUser(friendsCard.isOfflineStatus() == false ? 1 : 0);
                        chat.setBestStoryStatus(friendsCard.isBestStoryStatus()== true ? 1 : 0);
                        chat.setFinancialSupportStatus(friendsCard.isFinancialSupportStatus()== true ? 1 : 0);
                        chat.setBusinessPartnerStatus(friendsCard.isBusinessPartnerStatus()== true ? 1 : 0);
                        // Only this branch sets the flag, so an unchanged chat is never written
                        // back.
                        isChatUpdated = true;
                    }

                    if (isChatUpdated) {
                        // Existing chats are saved through updateProfileInfo rather than addChat,
                        // and no subscription request is sent for them.
                        ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
                    }

                }
            }

        }



    }
}
