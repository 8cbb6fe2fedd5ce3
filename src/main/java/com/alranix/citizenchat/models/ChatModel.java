package com.alranix.citizenchat.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.alranix.citizenchat.persistence.ChatCursorWrapper;
import com.alranix.citizenchat.persistence.DatabaseBackend;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and writes the "chats" table, one row per conversation, through one process-wide instance
 * that shares the writable database. Lists come back newest first by lastMessageTimeStamp.
 */
public class ChatModel {
    private static final String LOGTAG = "ChatModel";
    /**
     * Rows per page for the paged chat lists.
     */
    private static final int PAGE_SIZE = 20;
    private static final String ORDER_BY_TIME = "lastMessageTimeStamp DESC";

    private static ChatModel sChatModel;
    private SQLiteDatabase mDatabase;

    /**
     * Lazily creates one shared instance. Later calls ignore their context and keep the first one.
     */
    public static ChatModel get(Context context) {
        if (sChatModel == null) {
            sChatModel = new ChatModel(context);
        }
        return sChatModel;
    }

    public ChatModel(Context context) {
        mDatabase = DatabaseBackend.getInstance(context).getWritableDatabase();
    }

    public boolean addChat(Chat chat) {
        long ret = mDatabase.insert(Chat.TABLE_NAME, null, chat.getContentValues());
        // SQLiteDatabase.insert returns -1 on failure.
        return (ret != -1);
    }

    /**
     * Rewrites every column of the chat's row, found by jid, from the chat as it stands.
     */
    public boolean updateProfileInfo(Chat chat) {
        return update(chat.getJid(), chat.getContentValues());
    }

    public boolean deleteChat(Chat chat) {
        return deleteChat(chat.getJid());
    }

    public boolean deleteChat(String jid) {
        int ret = mDatabase.delete(Chat.TABLE_NAME, "jid=?", new String[]{jid});
        if (ret == 0) {
            LoggerHelper.d(LOGTAG, "Could not delete record");
        }
        return ret > 0;
    }

    /**
     * Removes the rows of friend requests that were never answered (contactType PENDING).
     */
    public void deletePendingChats() {
        mDatabase.delete(Chat.TABLE_NAME, "contactType=?", new String[]{Chat.ContactType.PENDING.name()});
    }

    public List<Chat> getChats() {
        return queryChats(null, null, ORDER_BY_TIME, null);
    }

    public List<Chat> getChats(int pageNumber) {
        return queryChats(null, null, ORDER_BY_TIME, page(pageNumber));
    }

    public List<Chat> getChatsByAlphabet() {
        return queryChats(null, null, "name COLLATE NOCASE ASC", null);
    }

    public ArrayList<Chat> getChatsByJid(String jid) {
        return queryChats("jid=?", new String[]{jid}, null, null);
    }

    public List<Chat> getChatsByUserID(String userID) {
        return queryChats("userID=?", new String[]{userID}, null, null);
    }

    /**
     * Chats whose name contains the text, in any case.
     */
    public List<Chat> getChatsByName(String name) {
        return queryChats("name LIKE ?", new String[]{"%" + name + "%"}, ORDER_BY_TIME, null);
    }

    /**
     * The first chat with this jid, or null when there is none.
     */
    public Chat getChat(String jid) {
        List<Chat> chats = getChatsByJid(jid);
        return chats.size() > 0 ? chats.get(0) : null;
    }

    public Chat getFriendName(String jid) {
        return getChat(jid);
    }

    public long getChatsCount() {
        return DatabaseUtils.queryNumEntries(mDatabase, Chat.TABLE_NAME);
    }

    /**
     * One page of the personal tab: chats that are neither archived, follower chats nor
     * communities.
     */
    public List<Chat> getPersonalChats(int pageNumber) {
        return queryChats(PERSONAL_CHATS, personalChatsArgs(), ORDER_BY_TIME, page(pageNumber));
    }

    /**
     * The first pageCount pages of the personal tab in one list, as a refresh needs them.
     */
    public List<Chat> getPersonalChatsWithZeroOffset(int pageCount) {
        return queryChats(PERSONAL_CHATS, personalChatsArgs(), ORDER_BY_TIME, String.valueOf(pageCount * PAGE_SIZE));
    }

    public List<Chat> getFollowerChats(int pageNumber) {
        return queryChats(FOLLOWER_CHATS, null, ORDER_BY_TIME, page(pageNumber));
    }

    public List<Chat> getFollowerChatsWithZeroOffset(int pageCount) {
        return queryChats(FOLLOWER_CHATS, null, ORDER_BY_TIME, String.valueOf(pageCount * PAGE_SIZE));
    }

    public List<Chat> getCommunity() {
        return queryChats("contactType=?", new String[]{Chat.ContactType.COMMUNITY.name()}, ORDER_BY_TIME, null);
    }

    /**
     * Group chats whose stored member list holds this user.
     */
    public List<Chat> getCommonChatGroups(String userID) {
        List<Chat> chats = new ArrayList<>();
        for (Group group : GroupModel.get().getGroups()) {
            if (group.getGroupMembersList() != null && group.getGroupMembersList().contains(userID)) {
                chats.addAll(getChatsByJid(group.getJid()));
            }
        }
        return chats;
    }

    public int getPersonalChatUnreadCount() {
        return unreadCount(PERSONAL_CHATS, personalChatsArgs());
    }

    public int getFollowingChatUnreadCount() {
        return unreadCount(FOLLOWER_CHATS, null);
    }

    public boolean isUnreadMessagesPresent() {
        return unreadCount("unreadCount > 0", null) > 0;
    }

    public boolean getOnlineStatus(String jid) {
        Chat chat = getChat(jid);
        return chat != null && chat.getIsOnline() == 1;
    }

    /**
     * Null when the chat is unknown or has received nothing yet (the column's 'NONE').
     */
    public String getLastReceivedMessageStanzaID(String jid) {
        Chat chat = getChat(jid);
        if (chat == null || "NONE".equals(chat.getLastMessageReceivedStanzaID())) {
            return null;
        }
        return chat.getLastMessageReceivedStanzaID();
    }

    /**
     * Friends (one-to-one chats) as picker rows, by name.
     */
    public ArrayList<GroupMemberItem> getFriendsData() {
        return toMemberItems(queryChats("contactType=?", new String[]{Chat.ContactType.ONE_ON_ONE.name()},
                "name COLLATE NOCASE ASC", null));
    }

    /**
     * Friends whose userID is not among the given ones, as picker rows.
     */
    public ArrayList<GroupMemberItem> queryChatsNotPresentInGroup(String[] userIDs) {
        List<String> args = new ArrayList<>();
        args.add(Chat.ContactType.ONE_ON_ONE.name());
        args.addAll(Arrays.asList(userIDs));
        return toMemberItems(queryChats("contactType=? AND userID NOT IN (" + placeholders(userIDs.length) + ")",
                args.toArray(new String[0]), "name COLLATE NOCASE ASC", null));
    }

    /**
     * Names of the chats with these userIDs, joined by ", " (the group header's member line).
     */
    public String queryChatsByMulitpleIDS(String[] userIDs) {
        StringBuilder names = new StringBuilder();
        for (Chat chat : queryChats("userID IN (" + placeholders(userIDs.length) + ")", userIDs, "name COLLATE NOCASE ASC", null)) {
            if (chat.getName() == null) {
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(chat.getName());
        }
        return names.toString();
    }

    public ArrayList<FriendsCard> getArchivedFriendsList() {
        ArrayList<FriendsCard> friends = new ArrayList<>();
        for (Chat chat : queryChats("isArchived=1 AND contactType=?", new String[]{Chat.ContactType.ONE_ON_ONE.name()}, ORDER_BY_TIME, null)) {
            FriendsCard card = new FriendsCard();
            card.setFriendId(chat.getUserID());
            card.setuJid(chat.getJid());
            card.setFreindName(chat.getName());
            card.setOccupationName(chat.getProfession());
            card.setCityname(chat.getLocation());
            card.setProfileImage(chat.getProfilePic());
            card.setProfileThumbnail(chat.getProfileThumbnail());
            card.setConnectionCount(chat.getConnectionCount());
            card.setRelationshipStatus(chat.getRelationshipStatus());
            card.setAccountType(chat.getAccountType() != null ? chat.getAccountType().getstatus() : null);
            card.setUser_Email(chat.getEmail());
            card.setUser_Mobileno(chat.getMobileNumber());
            card.setArchived(true);
            friends.add(card);
        }
        return friends;
    }

    public ArrayList<SuggestedCompany> getArchivedCompaniesList() {
        ArrayList<SuggestedCompany> companies = new ArrayList<>();
        for (Chat chat : queryChats("isArchived=1 AND contactType=?", new String[]{Chat.ContactType.COMPANY.name()}, ORDER_BY_TIME, null)) {
            SuggestedCompany company = new SuggestedCompany();
            company.setCompanyID(chat.getUserID());
            company.setCompanyName(chat.getName());
            company.setIndustry(chat.getProfession());
            company.setIncCity(chat.getLocation());
            company.setCompanylogo(chat.getProfilePic());
            company.setProfileThumbnail(chat.getProfileThumbnail());
            company.setFollowCount(chat.getConnectionCount());
            company.setAccountType(chat.getAccountType() != null ? chat.getAccountType().getstatus() : null);
            company.setContact(chat.getMobileNumber());
            company.setUser_Email(chat.getEmail());
            companies.add(company);
        }
        return companies;
    }

    /**
     * Moves the chat's summary to this message. ZERO clears the unread count, INCREASE adds one,
     * DECREASE takes one off down to zero. A received message also becomes the last received one.
     */
    public boolean updateLastMessageDetails(ChatMessage message, UNREADCOUNT unreadCount) {
        Chat chat = getChat(message.getContactJid());
        if (chat == null) {
            LoggerHelper.d(LOGTAG, "No chat for " + message.getContactJid());
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("lastMessage", message.getMessage());
        values.put("lastMessageType", ChatMessage.getTypeStringValue(message.getType()));
        values.put("deliveryStatus", ChatMessage.getDeliveryStatusStringValue(message.getDeliveryReport()));
        values.put("lastMessageStanzaID", message.getStanzaID());
        values.put("lastMessageTimeStamp", message.getTimestamp());
        values.put("lastMessageSentBy", message.getNickName());
        values.put("lastMessageColorCode", message.getColorCode());
        if (ChatMessage.getTypeStringValue(message.getType()).endsWith("RECEIVED")) {
            values.put("lastMessageReceivedStanzaID", message.getStanzaID());
            values.put("lastReceivedMessageTimeStamp", message.getTimestamp());
        }
        long count = chat.getUnreadCount();
        if (unreadCount == UNREADCOUNT.ZERO) {
            count = 0;
        } else if (unreadCount == UNREADCOUNT.INCREASE) {
            count = count + 1;
        } else if (count > 0) {
            count = count - 1;
        }
        values.put("unreadCount", count);
        return update(message.getContactJid(), values);
    }

    /**
     * Changes the summary's delivery status only while that message is still the chat's last one.
     */
    public boolean updateLastMessageStatus(String jid, String stanzaID, ChatMessage.DeliveryReport deliveryReport) {
        ContentValues values = new ContentValues();
        values.put("deliveryStatus", ChatMessage.getDeliveryStatusStringValue(deliveryReport));
        return mDatabase.update(Chat.TABLE_NAME, values, "jid=? AND lastMessageStanzaID=?", new String[]{jid, stanzaID}) > 0;
    }

    /**
     * Clears the summary after the chat's last message is gone.
     */
    public boolean updateLastMessageToNull(String jid) {
        ContentValues values = new ContentValues();
        values.putNull("lastMessage");
        values.putNull("lastMessageSentBy");
        values.put("unreadCount", 0);
        return update(jid, values);
    }

    /**
     * Opening a chat resets its unread count.
     */
    public boolean updateUnreadCount(String jid) {
        ContentValues values = new ContentValues();
        values.put("unreadCount", 0);
        return update(jid, values);
    }

    public boolean updateDraftMessage(String jid, String draftMessage, String colorCode) {
        ContentValues values = new ContentValues();
        values.put("draftMessage", draftMessage);
        values.put("colorCode", colorCode);
        return update(jid, values);
    }

    public boolean updateLastReceivedMessageTimeStamp(String jid) {
        ContentValues values = new ContentValues();
        values.put("lastReceivedMessageTimeStamp", System.currentTimeMillis());
        return update(jid, values);
    }

    /**
     * Sets the last received time of every group chat to now, so the next archive catch-up starts
     * from here.
     */
    public void updateGroupsLastReceivedMessageTimeStamp() {
        ContentValues values = new ContentValues();
        values.put("lastReceivedMessageTimeStamp", System.currentTimeMillis());
        mDatabase.update(Chat.TABLE_NAME, values, "contactType=?", new String[]{Chat.ContactType.GROUP.name()});
    }

    public boolean updateRingTonePath(String jid, String ringTonePath) {
        ContentValues values = new ContentValues();
        values.put("ringTonePath", ringTonePath);
        return update(jid, values);
    }

    /**
     * The userID here is the friend's userID, not the jid.
     */
    public boolean updateFriendStatus(String userID, String friendStatus) {
        ContentValues values = new ContentValues();
        values.put("friend_status", friendStatus);
        return mDatabase.update(Chat.TABLE_NAME, values, "userID=?", new String[]{userID}) > 0;
    }

    /**
     * An accepted request turns the PENDING row into a friend's chat.
     */
    public boolean onAcceptFriendRequest(String jid) {
        ContentValues values = new ContentValues();
        values.put("contactType", Chat.ContactType.ONE_ON_ONE.name());
        values.put("friend_status", "friend");
        return update(jid, values);
    }

    /**
     * Moves a one-to-one chat, found by userID, to the followers tab (1) or back (0).
     */
    public boolean moveChatStatus(String userID, int isFollowersChat) {
        ContentValues values = new ContentValues();
        values.put("isFollowersChat", isFollowersChat);
        return mDatabase.update(Chat.TABLE_NAME, values, "userID=?", new String[]{userID}) > 0;
    }

    /**
     * Moves a group chat, found by jid, to the followers tab (1) or back (0).
     */
    public boolean moveGroupStatus(String jid, int isFollowersChat) {
        return updateInt(jid, "isFollowersChat", isFollowersChat);
    }

    public boolean joinedToGroup(String jid, int isJoinedToGroup) {
        return updateInt(jid, "isJoinedToGroup", isJoinedToGroup);
    }

    public boolean updateGroupIsBlockStatus(String jid, int isBlocked) {
        return updateInt(jid, "isBlocked", isBlocked);
    }

    public boolean updateIsMuteStatus(String jid, int isMuted) {
        return updateInt(jid, "isMuted", isMuted);
    }

    public boolean updateIsOnlineStatus(String jid, int isOnline) {
        return updateInt(jid, "isOnline", isOnline);
    }

    /**
     * The userID here is the friend's or company's userID, not the jid.
     */
    public boolean updateIsBlockStatus(String userID, int isBlocked) {
        ContentValues values = new ContentValues();
        values.put("isBlocked", isBlocked);
        return mDatabase.update(Chat.TABLE_NAME, values, "userID=?", new String[]{userID}) > 0;
    }

    public boolean updateIsArchivedStatus(String userID, int isArchived) {
        ContentValues values = new ContentValues();
        values.put("isArchived", isArchived);
        return mDatabase.update(Chat.TABLE_NAME, values, "userID=?", new String[]{userID}) > 0;
    }

    public boolean updateIsOnlineStatusNotification(String userID, int isOnlineStatusNotification) {
        ContentValues values = new ContentValues();
        values.put("onlineStatusNotification", isOnlineStatusNotification);
        return mDatabase.update(Chat.TABLE_NAME, values, "userID=?", new String[]{userID}) > 0;
    }

    /**
     * Stores the typing flag and returns the updated chat, or null when the jid is unknown.
     */
    public Chat updateIsTyping(String jid, boolean isTyping) {
        updateInt(jid, "isTyping", isTyping ? 1 : 0);
        return getChat(jid);
    }

    /**
     * Stores the online flag and returns the updated chat, or null when the jid is unknown.
     */
    public Chat updateIsOnline(String jid, boolean isOnline) {
        updateInt(jid, "isOnline", isOnline ? 1 : 0);
        return getChat(jid);
    }

    public void removeIsTypingForAllContacts() {
        ContentValues values = new ContentValues();
        values.put("isTyping", 0);
        mDatabase.update(Chat.TABLE_NAME, values, null, null);
    }

    public void removeOnlineStatusForAllContacts() {
        ContentValues values = new ContentValues();
        values.put("isOnline", 0);
        mDatabase.update(Chat.TABLE_NAME, values, null, null);
    }

    private static final String PERSONAL_CHATS = "isArchived=0 AND isFollowersChat=0 AND contactType!=?";
    private static final String FOLLOWER_CHATS = "isArchived=0 AND isFollowersChat=1";

    private static String[] personalChatsArgs() {
        return new String[]{Chat.ContactType.COMMUNITY.name()};
    }

    private static String page(int pageNumber) {
        return (pageNumber * PAGE_SIZE) + "," + PAGE_SIZE;
    }

    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    private boolean updateInt(String jid, String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return update(jid, values);
    }

    private boolean update(String jid, ContentValues values) {
        int ret = mDatabase.update(Chat.TABLE_NAME, values, "jid=?", new String[]{jid});
        if (ret == 0) {
            LoggerHelper.d(LOGTAG, "No chat updated for " + jid);
        }
        return ret > 0;
    }

    private int unreadCount(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(Chat.TABLE_NAME, new String[]{"SUM(unreadCount)"}, whereClause, whereArgs,
                null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<GroupMemberItem> toMemberItems(List<Chat> chats) {
        ArrayList<GroupMemberItem> items = new ArrayList<>();
        for (Chat chat : chats) {
            GroupMemberItem item = new GroupMemberItem();
            item.setUserID(chat.getUserID());
            item.setuJid(chat.getJid());
            item.setUser_Name(chat.getName());
            item.setUser_profilephoto_Url(chat.getProfilePic());
            item.setProfileThumbnail(chat.getProfileThumbnail());
            item.setCityname(chat.getLocation());
            item.setUser_occupationname(chat.getProfession());
            item.setFriendscount(String.valueOf(chat.getConnectionCount()));
            item.setRelationshipStatus(chat.getRelationshipStatus());
            item.setAccountType(chat.getAccountType() != null ? chat.getAccountType().getstatus() : null);
            item.setSelected(false);
            items.add(item);
        }
        return items;
    }

    private ArrayList<Chat> queryChats(String whereClause, String[] whereArgs, String orderBy, String limit) {
        ArrayList<Chat> chats = new ArrayList<>();
        ChatCursorWrapper cursor = new ChatCursorWrapper(mDatabase.query(Chat.TABLE_NAME, null, whereClause, whereArgs,
                null, null, orderBy, limit));
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                chats.add(cursor.getChat());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return chats;
    }
}
