/*
 * Builds a Chat from one row of a chat-list query by reading every column by name. The stored
 * names for contact type, delivery status and last message type are turned back into enum
 * constants, and all other columns are copied through setters. The contactType, deliveryStatus and
 * lastMessageType strings are dereferenced with equals, so a row holding NULL in any of them
 * throws NullPointerException. getChat reads only the cursor's current row, and positioning and
 * closing the cursor stay with the caller.
 */
package com.alranix.citizenchat.persistence;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessage.DeliveryReport;
import com.alranix.citizenchat.utils.AccountType;

public class ChatCursorWrapper extends CursorWrapper
{
    private static final String LOGTAG = "ChatCursorWrapper";
    public ChatCursorWrapper(Cursor cursor) {
        super(cursor);
    }
    /**
     * Each column is looked up by name with getColumnIndex, which returns -1 for a column the
     * query did not select. The query feeding this wrapper must therefore project every column
     * named here, including the int flag columns.
     */
    public Chat getChat()
    {
        String jid=getString(getColumnIndex("jid"));
        // The userID column becomes the Chat's contactName constructor argument, while the
        // separate name column is passed as its name argument.
        String contactName=getString(getColumnIndex("userID"));
        String contactTypeStr=getString(getColumnIndex("contactType"));
        String message=getString(getColumnIndex("lastMessage"));
        long unReadCount=getLong(getColumnIndex("unreadCount"));
        long time=getLong(getColumnIndex("lastMessageTimeStamp"));
        int chatUniqueId=getInt(getColumnIndex("chatUniqueId"));
        String profession=getString(getColumnIndex("profession"));
        String location=getString(getColumnIndex("location"));
        String profilePic=getString(getColumnIndex("profilePic"));
        String name=getString(getColumnIndex("name"));
        String deliveryReportStr=getString(getColumnIndex("deliveryStatus"));
        String lastMessageTypeStr=getString(getColumnIndex("lastMessageType"));
        String lastMessageSentBy=getString(getColumnIndex("lastMessageSentBy"));
        // Avatar bytes are read as a raw blob and handed to setProfileAvatar unchanged.
        byte[] profileAvatar=getBlob(getColumnIndex("profileAvatar"));
        // Flag columns such as isTyping, isMuted, isBlocked and isArchived stay ints and reach
        // their setters as read, with no conversion to boolean.
        int is_typing=getInt(getColumnIndex("isTyping"));
        int mute_status=getInt(getColumnIndex("isMuted"));
        String lastMessageStanzaID=getString(getColumnIndex("lastMessageStanzaID"));
        String lastMessageReceivedStanzaID=getString(getColumnIndex("lastMessageReceivedStanzaID"));

        String email=getString(getColumnIndex("email"));
        String mobileNumber=getString(getColumnIndex("mobileNumber"));


        long lastReceivedMessageTimeStamp=getLong(getColumnIndex("lastReceivedMessageTimeStamp"));
        int connectionCount=getInt(getColumnIndex("connectionCount"));
        int isBlocked=getInt(getColumnIndex("isBlocked"));
        int isArchived=getInt(getColumnIndex("isArchived"));
        String accountType=getString(getColumnIndex("accountType"));
        int isOnline=getInt(getColumnIndex("isOnline"));
        String ringTonePath=getString(getColumnIndex("ringTonePath"));

        // relationshipStatus may be NULL in the row; that case is replaced with "NO" when it is
        // set on the chat below.
        String ralationshipStatus=getString(getColumnIndex("relationshipStatus"));
        int isOnlineStatusNotification=getInt(getColumnIndex("onlineStatusNotification"));
        int isAvailableToWork=getInt(getColumnIndex("availableToWork"));
        int isLookingForJob=getInt(getColumnIndex("lookingForJob"));

        int isOnlineStatusByUser=getInt(getColumnIndex("onlineStatusByUser"));
        String draftMessage=getString(getColumnIndex("draftMessage"));
        int isBestStoryStatus=getInt(getColumnIndex("bestStoryStatus"));
        int isFinancialSupportStatus=getInt(getColumnIndex("financialSupportStatus"));
        int isBusinessPartnerStatus=getInt(getColumnIndex("businessPartnerStatus"));
        String colorCode=getString(getColumnIndex("colorCode"));
        String lastMessageColorCode=getString(getColumnIndex("lastMessageColorCode"));
        String profileThumbnail=getString(getColumnIndex("profileThumbnail"));
        int isFollowerChat=getInt(getColumnIndex("isFollowersChat"));
        int isJoinedToGroup=getInt(getColumnIndex("isJoinedToGroup"));
        String friend_status=getString(getColumnIndex("friend_status"));
        String wallPaperPath=getString(getColumnIndex("wallpaper"));

        // These three stay null unless a matching string is found below; only the lastMessageType
        // chain has a fallback branch.
        Chat.ContactType contactType=null;
        DeliveryReport deliveryReport=null;
        ChatMessage.Type lastMessageType=null;

        // The match is exact and case-sensitive against five names. Any other value leaves
        // contactType null, and the Chat is built with it null.
        if(contactTypeStr.equals("GROUP")){
            contactType=Chat.ContactType.GROUP;
        }else if(contactTypeStr.equals("ONE_ON_ONE")){

            contactType=Chat.ContactType.ONE_ON_ONE;

        }else if(contactTypeStr.equals("PENDING")){

            contactType=Chat.ContactType.PENDING;

        }else if(contactTypeStr.equals("COMPANY")){

            contactType=Chat.ContactType.COMPANY;

        }else if(contactTypeStr.equals("COMMUNITY")){

            contactType=Chat.ContactType.COMMUNITY;

        }

        // Only SENT, DELIVERIED, READ and PENDING are recognized here, spelled as stored; any
        // other string leaves deliveryReport null.
        if(deliveryReportStr.equals("SENT")){

            deliveryReport=DeliveryReport.SENT;

        }else if(deliveryReportStr.equals("DELIVERIED")){

            deliveryReport=DeliveryReport.DELIVERIED;

        }else if(deliveryReportStr.equals("READ")){

            deliveryReport=DeliveryReport.READ;

        }else if(deliveryReportStr.equals("PENDING")){

            deliveryReport=DeliveryReport.PENDING;

        }

        // This chain ends in an else, unlike the two above it. A type string not listed here, for
        // example "POLLING_SENT" or "DOCUMENT_RECEIVED", becomes OTHER_RECEIVED rather than null.
        if(lastMessageTypeStr.equals("SENT")){

            lastMessageType=ChatMessage.Type.SENT;

        }else if(lastMessageTypeStr.equals("RECEIVED")){

            lastMessageType=ChatMessage.Type.RECEIVED;

        }
        else if(lastMessageTypeStr.equals("IMAGE_SENT")){

            lastMessageType=ChatMessage.Type.IMAGE_SENT;

        }else if(lastMessageTypeStr.equals("IMAGE_RECEIVED")){

            lastMessageType=ChatMessage.Type.IMAGE_RECEIVED;

        }else if(lastMessageTypeStr.equals("GIF_SENT")){

            lastMessageType=ChatMessage.Type.GIF_SENT;

        }else if(lastMessageTypeStr.equals("GIF_RECEIVED")){

            lastMessageType=ChatMessage.Type.GIF_RECEIVED;

        }else if(lastMessageTypeStr.equals("AUDIO_SENT")){

            lastMessageType=ChatMessage.Type.AUDIO_SENT;

        }else if(lastMessageTypeStr.equals("AUDIO_RECEIVED")){

            lastMessageType=ChatMessage.Type.AUDIO_RECEIVED;

        }else if(lastMessageTypeStr.equals("VIDEO_SENT")){

            lastMessageType=ChatMessage.Type.VIDEO_SENT;

        }else if(lastMessageTypeStr.equals("VIDEO_RECEIVED")){

            lastMessageType=ChatMessage.Type.VIDEO_RECEIVED;

        }else if(lastMessageTypeStr.equals("PDF_SENT")){

            lastMessageType=ChatMessage.Type.PDF_SENT;

        }else if(lastMessageTypeStr.equals("PDF_RECEIVED")){

            lastMessageType=ChatMessage.Type.PDF_RECEIVED;

        }else if(lastMessageTypeStr.equals("OFFICE_SENT")){

            lastMessageType=ChatMessage.Type.OFFICE_SENT;

        }else if(lastMessageTypeStr.equals("OFFICE_RECEIVED")){

            lastMessageType=ChatMessage.Type.OFFICE_RECEIVED;

        }else if(lastMessageTypeStr.equals("OTHER_SENT")){

            lastMessageType=ChatMessage.Type.OTHER_SENT;

        }else{

            lastMessageType=ChatMessage.Type.OTHER_RECEIVED;

        }
        // The constructor takes the core list fields; everything else, including the row's unique
        // ID, is applied through setters afterwards.
        Chat chat=new Chat(jid,contactName,message,contactType,time,unReadCount,profession,location,profilePic,name,
                deliveryReport,lastMessageType,lastMessageSentBy,lastMessageStanzaID);
        chat.setProfileAvatar(profileAvatar);
        chat.setIsTyping(is_typing);
        chat.setIsMuted(mute_status);
        // chatUniqueId is not a constructor argument, so it is stored as the chat's persist ID
        // here.
        chat.setPersistID(chatUniqueId);
        chat.setLastMessageStanzaID(lastMessageStanzaID);
        chat.setLastMessageReceivedStanzaID(lastMessageReceivedStanzaID);
        chat.setMobileNumber(mobileNumber);
        chat.setEmail(email);
        chat.setLastReceivedMessageTimeStamp(lastReceivedMessageTimeStamp);
        chat.setConnectionCount(connectionCount);
        chat.setIsBlocked(isBlocked);
        chat.setIsArchived(isArchived);
        // The stored account type string is converted with AccountType.get before it is set.
        chat.setAccountType(AccountType.get(accountType));
        chat.setIsOnline(isOnline);
        chat.setRingTonePath(ringTonePath);
        // A NULL relationshipStatus becomes the literal "NO", so a Chat built here never carries
        // null for this field.
        chat.setRelationshipStatus((ralationshipStatus==null)?"NO":ralationshipStatus);
        chat.setIsOnlineStatusNotification(isOnlineStatusNotification);
        chat.setAvailableToWork(isAvailableToWork);
        chat.setLookingForJob(isLookingForJob);
        chat.setOnlineStatusByUser(isOnlineStatusByUser);
        chat.setDraftMessage(draftMessage);
        chat.setBestStoryStatus(isBestStoryStatus);
        chat.setFinancialSupportStatus(isFinancialSupportStatus);
        chat.setBusinessPartnerStatus(isBusinessPartnerStatus);
        chat.setColorCode(colorCode);
        chat.setLastMessageColorCode(lastMessageColorCode);
        chat.setProfileThumbnail(profileThumbnail);
        chat.setIsFollowerChat(isFollowerChat);
        chat.setIsJoinedToGroup(isJoinedToGroup);
        chat.setFriend_status(friend_status);
        chat.setWallpaper(wallPaperPath);
        return chat;
    }
}
