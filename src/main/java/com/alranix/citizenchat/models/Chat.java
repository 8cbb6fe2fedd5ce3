package com.alranix.citizenchat.models;

import android.content.ContentValues;

import com.alranix.citizenchat.utils.AccountType;

/**
 * One conversation in the chat list, and its row in the "chats" table. Identity for equals is the
 * jid. compareTo returns 0 only when everything a chat row shows is unchanged.
 */
public class Chat implements Comparable {
    public static final String TABLE_NAME = "chats";

    /**
     * Stored by name in the contactType column; ChatCursorWrapper reads the same names back.
     */
    public enum ContactType {GROUP, ONE_ON_ONE, PENDING, COMPANY, COMMUNITY}

    private String jid;
    private String userID;
    private String lastMessage;
    private ContactType contactType;
    private long lastMessageTimeStamp;
    private long unreadCount;
    private String profession;
    private String location;
    private String profilePic;
    private String name;
    private ChatMessage.DeliveryReport deliveryReport;
    private ChatMessage.Type lastMessageType;
    private String lastMessageSentBy;
    private String lastMessageStanzaID;
    private String lastMessageReceivedStanzaID;
    private long lastReceivedMessageTimeStamp;
    private byte[] profileAvatar;
    private int isTyping;
    private int isMuted;
    private int persistID;
    private String email;
    private String mobileNumber;
    private int connectionCount;
    private int isBlocked;
    private int isArchived;
    private AccountType accountType;
    private int isOnline;
    private String ringTonePath;
    private String relationshipStatus;
    private int isOnlineStatusNotification;
    private int availableToWork;
    private int lookingForJob;
    private int onlineStatusByUser;
    private String draftMessage;
    private int bestStoryStatus;
    private int financialSupportStatus;
    private int businessPartnerStatus;
    private String colorCode;
    private String lastMessageColorCode;
    private String profileThumbnail;
    private int isFollowerChat;
    private int isJoinedToGroup;
    private String friend_status;
    private String wallpaper;

    /**
     * The userID argument goes to the userID column. Fields not taken here keep the same values a
     * new row gets from the table defaults, so getContentValues writes no null into them.
     */
    public Chat(String jid, String userID, String lastMessage, ContactType contactType, long lastMessageTimeStamp,
                long unreadCount, String profession, String location, String profilePic, String name,
                ChatMessage.DeliveryReport deliveryReport, ChatMessage.Type lastMessageType,
                String lastMessageSentBy, String lastMessageStanzaID) {
        this.jid = jid;
        this.userID = userID;
        this.lastMessage = lastMessage;
        this.contactType = contactType;
        this.lastMessageTimeStamp = lastMessageTimeStamp;
        this.unreadCount = unreadCount;
        this.profession = profession;
        this.location = location;
        this.profilePic = profilePic;
        this.name = name;
        this.deliveryReport = deliveryReport;
        this.lastMessageType = lastMessageType;
        this.lastMessageSentBy = lastMessageSentBy;
        this.lastMessageStanzaID = lastMessageStanzaID;
        this.lastMessageReceivedStanzaID = "NONE";
        this.onlineStatusByUser = 1;
        this.isJoinedToGroup = 1;
        this.ringTonePath = "";
        this.colorCode = "DEFAULT";
        this.lastMessageColorCode = "DEFAULT";
        this.wallpaper = "";
        this.relationshipStatus = "NO";
        this.friend_status = "not friend";
        this.draftMessage = "";
        this.profileThumbnail = "";
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public ContactType getContactType() {
        return contactType;
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    public long getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(long lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChatMessage.DeliveryReport getDeliveryReport() {
        return deliveryReport;
    }

    public void setDeliveryReport(ChatMessage.DeliveryReport deliveryReport) {
        this.deliveryReport = deliveryReport;
    }

    public ChatMessage.Type getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(ChatMessage.Type lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public String getLastMessageSentBy() {
        return lastMessageSentBy;
    }

    public void setLastMessageSentBy(String lastMessageSentBy) {
        this.lastMessageSentBy = lastMessageSentBy;
    }

    public String getLastMessageStanzaID() {
        return lastMessageStanzaID;
    }

    public void setLastMessageStanzaID(String lastMessageStanzaID) {
        this.lastMessageStanzaID = lastMessageStanzaID;
    }

    public String getLastMessageReceivedStanzaID() {
        return lastMessageReceivedStanzaID;
    }

    public void setLastMessageReceivedStanzaID(String lastMessageReceivedStanzaID) {
        this.lastMessageReceivedStanzaID = lastMessageReceivedStanzaID;
    }

    public long getLastReceivedMessageTimeStamp() {
        return lastReceivedMessageTimeStamp;
    }

    public void setLastReceivedMessageTimeStamp(long lastReceivedMessageTimeStamp) {
        this.lastReceivedMessageTimeStamp = lastReceivedMessageTimeStamp;
    }

    public byte[] getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(byte[] profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public int getIsTyping() {
        return isTyping;
    }

    public void setIsTyping(int isTyping) {
        this.isTyping = isTyping;
    }

    public int getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(int isMuted) {
        this.isMuted = isMuted;
    }

    public int getPersistID() {
        return persistID;
    }

    public void setPersistID(int persistID) {
        this.persistID = persistID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getRingTonePath() {
        return ringTonePath;
    }

    public void setRingTonePath(String ringTonePath) {
        this.ringTonePath = ringTonePath;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public int getIsOnlineStatusNotification() {
        return isOnlineStatusNotification;
    }

    public void setIsOnlineStatusNotification(int isOnlineStatusNotification) {
        this.isOnlineStatusNotification = isOnlineStatusNotification;
    }

    public int getAvailableToWork() {
        return availableToWork;
    }

    public void setAvailableToWork(int availableToWork) {
        this.availableToWork = availableToWork;
    }

    public int getLookingForJob() {
        return lookingForJob;
    }

    public void setLookingForJob(int lookingForJob) {
        this.lookingForJob = lookingForJob;
    }

    public int getOnlineStatusByUser() {
        return onlineStatusByUser;
    }

    public void setOnlineStatusByUser(int onlineStatusByUser) {
        this.onlineStatusByUser = onlineStatusByUser;
    }

    public String getDraftMessage() {
        return draftMessage;
    }

    public void setDraftMessage(String draftMessage) {
        this.draftMessage = draftMessage;
    }

    public int getBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(int bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    public int getFinancialSupportStatus() {
        return financialSupportStatus;
    }

    public void setFinancialSupportStatus(int financialSupportStatus) {
        this.financialSupportStatus = financialSupportStatus;
    }

    public int getBusinessPartnerStatus() {
        return businessPartnerStatus;
    }

    public void setBusinessPartnerStatus(int businessPartnerStatus) {
        this.businessPartnerStatus = businessPartnerStatus;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getLastMessageColorCode() {
        return lastMessageColorCode;
    }

    public void setLastMessageColorCode(String lastMessageColorCode) {
        this.lastMessageColorCode = lastMessageColorCode;
    }

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public int getIsFollowerChat() {
        return isFollowerChat;
    }

    public void setIsFollowerChat(int isFollowerChat) {
        this.isFollowerChat = isFollowerChat;
    }

    public int getIsJoinedToGroup() {
        return isJoinedToGroup;
    }

    public void setIsJoinedToGroup(int isJoinedToGroup) {
        this.isJoinedToGroup = isJoinedToGroup;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * Every column but chatUniqueId, which the table assigns. contactType, deliveryStatus and
     * lastMessageType are stored by name; ChatCursorWrapper calls equals on them, so a chat needs
     * all three set before it is written.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("jid", jid);
        values.put("userID", userID);
        values.put("contactType", contactType.name());
        values.put("lastMessage", lastMessage);
        values.put("unreadCount", unreadCount);
        values.put("lastMessageStanzaID", lastMessageStanzaID);
        values.put("lastMessageReceivedStanzaID", lastMessageReceivedStanzaID);
        values.put("lastMessageTimeStamp", lastMessageTimeStamp);
        values.put("lastReceivedMessageTimeStamp", lastReceivedMessageTimeStamp);
        values.put("profession", profession);
        values.put("location", location);
        values.put("profilePic", profilePic);
        values.put("deliveryStatus", ChatMessage.getDeliveryStatusStringValue(deliveryReport));
        values.put("name", name);
        values.put("lastMessageType", ChatMessage.getTypeStringValue(lastMessageType));
        values.put("email", email);
        values.put("mobileNumber", mobileNumber);
        values.put("draftMessage", draftMessage);
        // AccountType.NULL and a missing type are both stored as NULL.
        values.put("accountType", accountType != null ? accountType.getstatus() : null);
        values.put("profileThumbnail", profileThumbnail);
        values.put("lastMessageSentBy", lastMessageSentBy);
        values.put("profileAvatar", profileAvatar);
        values.put("isTyping", isTyping);
        values.put("onlineStatusNotification", isOnlineStatusNotification);
        values.put("isBlocked", isBlocked);
        values.put("isMuted", isMuted);
        values.put("isFollowersChat", isFollowerChat);
        values.put("isJoinedToGroup", isJoinedToGroup);
        values.put("isArchived", isArchived);
        values.put("isOnline", isOnline);
        values.put("availableToWork", availableToWork);
        values.put("lookingForJob", lookingForJob);
        values.put("bestStoryStatus", bestStoryStatus);
        values.put("financialSupportStatus", financialSupportStatus);
        values.put("businessPartnerStatus", businessPartnerStatus);
        values.put("onlineStatusByUser", onlineStatusByUser);
        values.put("ringTonePath", ringTonePath);
        values.put("colorCode", colorCode);
        values.put("wallpaper", wallpaper);
        values.put("lastMessageColorCode", lastMessageColorCode);
        values.put("relationshipStatus", relationshipStatus);
        values.put("friend_status", friend_status);
        values.put("connectionCount", connectionCount);
        return values;
    }

    /**
     * Two chats are equal when their jids match, whatever their last message or flags.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Chat))
            return false;
        return jid != null && jid.equals(((Chat) o).getJid());
    }

    @Override
    public int hashCode() {
        return jid != null ? jid.hashCode() : 0;
    }

    /**
     * 0 when the row would look the same: same jid, name, picture, last message and its time,
     * status and type, unread count, draft, and the typing, online, muted and blocked flags.
     * Otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        Chat chat = (Chat) o;
        if (same(jid, chat.getJid()) && same(name, chat.getName()) && same(profilePic, chat.getProfilePic())
                && same(profileThumbnail, chat.getProfileThumbnail())
                && same(lastMessage, chat.getLastMessage()) && lastMessageTimeStamp == chat.getLastMessageTimeStamp()
                && deliveryReport == chat.getDeliveryReport() && lastMessageType == chat.getLastMessageType()
                && unreadCount == chat.getUnreadCount() && same(draftMessage, chat.getDraftMessage())
                && isTyping == chat.getIsTyping() && isOnline == chat.getIsOnline()
                && isMuted == chat.getIsMuted() && isBlocked == chat.getIsBlocked()
                && same(relationshipStatus, chat.getRelationshipStatus()) && same(friend_status, chat.getFriend_status()))
            return 0;
        return 1;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
