/*
 * Represents one row of the local_users table: a user ID and a friend status string. Cols holds
 * the column names that getContentValues uses as keys, so the map it builds fits SQLiteDatabase
 * insert or update calls on that table. Ordering follows userID, with nulls first.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;

import java.util.Objects;

public class LocalUser implements Comparable {

    private String userID;
    private String friend_status;

    public static final String TABLE_NAME = "local_users";

    /**
     * These names must match the table's column names, since getContentValues and LocalUserDao's
     * queries both use them.
     */
    public static final class Cols {
        public static final String USER_ID = "userID";
        public static final String FRIEND_STATUS = "friend_status";

    }

    public LocalUser(String userID, String friend_status) {
        this.userID = userID;
        this.friend_status = friend_status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    /**
     * Builds a fresh ContentValues on each call, so changing the returned map does not alter this
     * object.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Cols.USER_ID,userID);
        values.put(Cols.FRIEND_STATUS,friend_status);
        return values;
    }

    /**
     * Objects.equals lets null userIDs be compared, and two nulls give 0. Otherwise userIDs are
     * ordered as Strings, with a null userID first.
     */
    @Override
    public int compareTo(Object localUser) {

        String otherID = ((LocalUser) localUser).getUserID();
        if(Objects.equals(otherID, userID)){
            return 0;
        }
        if(userID == null){
            return -1;
        }
        if(otherID == null){
            return 1;
        }
        return userID.compareTo(otherID);

    }
}
