/*
 * Models one chat group and turns it into a row for the groups table. The constructor takes the
 * main fields and derives groupSize from the member list. getContentValues maps each stored field
 * except rowID to its column in Cols, and writes both member lists as JSON text through Gson.
 * rowID is only set through setRowID and is never written into a row.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;

import com.google.gson.Gson;

import java.util.ArrayList;

public class Group {
    public static final String TABLE_NAME = "groups";
    private String jid;

    private String name;
    private String profilePic;
    private String groupID;

    /**
     * Held as a list in memory, but stored as a JSON array string in the groupMembersList column.
     */
    private ArrayList<String> groupMembersList;

    private ArrayList<String> groupJoinedUserId;
    /**
     * Flags are kept as ints and put into the row unchanged.
     */
    private int isMuted;
    private int isSyncedWithServer;
    private int isAdmin;
    private int groupSize;
    private int rowID;

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getGroupMembersList() {
        return groupMembersList;
    }

    public void setGroupMembersList(ArrayList<String> groupMembersList) {
        this.groupMembersList = groupMembersList;
    }

    public int getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(int isMuted) {
        this.isMuted = isMuted;
    }

    public int getIsSyncedWithServer() {
        return isSyncedWithServer;
    }

    public void setIsSyncedWithServer(int isSyncedWithServer) {
        this.isSyncedWithServer = isSyncedWithServer;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * groupMembersList must not be null, because its size becomes groupSize. Example: members
     * ["u1","u2"] give a size of 2. groupID, creator, ringtone and the joined list stay null until
     * they are set.
     */
    public Group(String jid, String name, String profilePic, ArrayList<String> groupMembersList, int isAdmin,int isSyncedWithServer, int isMuted) {
        this.jid = jid;
        this.name = name;
        this.profilePic = profilePic;
        this.groupMembersList = groupMembersList;
        this.isMuted = isMuted;
        this.isSyncedWithServer = isSyncedWithServer;
        this.isAdmin = isAdmin;
        this.groupSize = groupMembersList.size();
    }

    public int getGroupSize() {
        return groupSize;
    }

    /**
     * After construction this is not tied to the member list, so code that changes the list must
     * set it too, as addGroupMember in the store does.
     */
    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getGroupCreatedUserID() {
        return groupCreatedUserID;
    }

    public void setGroupCreatedUserID(String groupCreatedUserID) {
        this.groupCreatedUserID = groupCreatedUserID;
    }

    public String getGroupRingTonePath() {
        return groupRingTonePath;
    }

    public void setGroupRingTonePath(String groupRingTonePath) {
        this.groupRingTonePath = groupRingTonePath;
    }

    private String groupCreatedUserID;
    private String groupRingTonePath;

    public ArrayList<String> getGroupJoinedUserId() {
        return groupJoinedUserId;
    }

    public void setGroupJoinedUserId(ArrayList<String> groupJoinedUserId) {
        this.groupJoinedUserId = groupJoinedUserId;
    }

    /**
     * Builds the full column set on each call, so an update with these values rewrites every
     * column, not just the one a caller changed. The GROUP_UNIQUE_ID column is left out, so
     * updates never change it.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put(Cols.GROUP_JID, jid);
        values.put(Cols.GROUP_NAME, name);
        values.put(Cols.GROUP_MEMBERLIST, getMembersListAsString(groupMembersList));
        values.put(Cols.IS_MUTED, getIsMuted());
        values.put(Cols.IS_SYNCEDWITHSERVER, getIsSyncedWithServer());
        values.put(Cols.IS_ADMIN, getIsAdmin());
        values.put(Cols.GROUP_SIZE, getGroupSize());
        values.put(Cols.GROUP_SERVER_ID, getGroupID());
        values.put(Cols.GROUP_PROFILE_PIC, getProfilePic());
        values.put(Cols.GROUP_CREATED_USER_ID, getGroupCreatedUserID());
        values.put(Cols.GROUP_RINGTONE_PATH, getGroupRingTonePath());
        values.put(Cols.GROUP_JOINED_MEMBERLIST, getJoinedMembersListAsString(groupJoinedUserId));
        return values;
    }

    /**
     * Serializes the list as a JSON array of strings; for example u1 and u2 become ["u1","u2"]. A
     * new Gson is created on each call.
     */
    public static String getMembersListAsString(ArrayList<String> groupMemberIDList) {

        Gson gson = new Gson();
        String json = gson.toJson(groupMemberIDList);
        return json;

    }
    /**
     * Uses the same serialization as getMembersListAsString, here for the joined-member column.
     */
    public static String getJoinedMembersListAsString(ArrayList<String> groupMemberIDList) {

        Gson gson = new Gson();
        String json = gson.toJson(groupMemberIDList);
        return json;

    }

    /**
     * Column names for the groups table. GROUP_UNIQUE_ID serves only as a lookup key in updates
     * and is never put into the values.
     */
    public static final class Cols {
        public static final String GROUP_JID = "jid";
        public static final String GROUP_NAME = "name";
        public static final String GROUP_MEMBERLIST = "groupMembersList";
        public static final String IS_MUTED = "isMuted";
        public static final String IS_SYNCEDWITHSERVER = "isSyncedWithServer";
        public static final String IS_ADMIN = "isAdmin";
        public static final String GROUP_SIZE = "groupSize";
        public static final String GROUP_UNIQUE_ID = "rowID";
        public static final String GROUP_SERVER_ID = "groupID";
        public static final String GROUP_PROFILE_PIC = "profilePic";
        public static final String GROUP_CREATED_USER_ID = "groupCreatedUserID";
        public static final String GROUP_RINGTONE_PATH = "groupRingTonePath";
        public static final String GROUP_JOINED_MEMBERLIST = "groupJoinedUserId";
    }
}
