/*
 * Reads and writes the local_users table through one SQLiteDatabase opened from DatabaseBackend at
 * construction. get returns a shared instance built on the first call with that call's Context,
 * and later Contexts are ignored. addLocalUser and deleteLocalUser are synchronized on the
 * instance; the count and status lookups are not. Both status lookups build an IN clause with one
 * ? per ID via makePlaceholders and bind the IDs as arguments, so an empty array throws before any
 * query runs.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.alranix.citizenchat.persistence.ChatCursorWrapper;
import com.alranix.citizenchat.persistence.DatabaseBackend;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalUserDao {
    private static final String LOGTAG = "LOCALUSERDAO";
    private static LocalUserDao localUserDao;
    private Context mContext;
    private SQLiteDatabase mDatabase;

    public static LocalUserDao get(Context context) {
        if (localUserDao == null) {
            localUserDao = new LocalUserDao(context);
        }
        return localUserDao;
    }

    // constructor
    public LocalUserDao(Context mContext) {
        this.mContext = mContext;
        // getWritableDatabase is called once here, and every method below uses this one handle.
        mDatabase = DatabaseBackend.getInstance(this.mContext).getWritableDatabase();
    }


    public synchronized boolean addLocalUser(LocalUser localUser) {
        long result = -1;
        ContentValues values = localUser.getContentValues();
        try {
            // With CONFLICT_REPLACE, an existing row that violates a uniqueness constraint is
            // replaced instead of failing. USER_ID is the null-column hack used if values were
            // empty. The call returns -1 on error, which maps to false below.
            result = mDatabase.insertWithOnConflict(LocalUser.TABLE_NAME, LocalUser.Cols.USER_ID, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return result != -1;

    }

    public synchronized boolean deleteLocalUser(String userID) {
        // Returns true only when exactly one row matched; zero or several rows log and return
        // false. String.valueOf turns a null userID into the text "null".
        int results = mDatabase.delete(LocalUser.TABLE_NAME, LocalUser.Cols.USER_ID + "=?", new String[]{String.valueOf(userID)});
        if (results == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Could not delete record");
        return false;
    }

    public long getLocalUsersCount() {
        long numRows = DatabaseUtils.queryNumEntries(mDatabase, LocalUser.TABLE_NAME);
        return numRows;
    }

    private ChatCursorWrapper queryChats(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "chats",
                null, // Columns - null select all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                "lastMessageTimeStamp DESC"// orderBy
        );
        return new ChatCursorWrapper(cursor);
    }

    private ChatCursorWrapper queryChatsInAlphabetOrder(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                "chats",
                null, // Columns - null select all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                "name COLLATE NOCASE"// orderBy
        );
        return new ChatCursorWrapper(cursor);
    }

    public ArrayList<String> checkFriendStatus(String[] userIDs) {
        ArrayList<String> availableFriends = new ArrayList<>();

        String inClause = makePlaceholders(userIDs.length);

        // With three IDs the query ends in IN (?,?,?), and rawQuery binds userIDs to those
        // placeholders in order.
        String sql = "SELECT "+LocalUser.Cols.USER_ID+" FROM "+LocalUser.TABLE_NAME+" WHERE "+LocalUser.Cols.USER_ID+" IN ("+inClause+")";

        Cursor cursor = mDatabase.rawQuery(sql, userIDs);
        // Only IDs present in the table come back, each matched row once even if its ID repeats in
        // the input. With no matches, moveToFirst is false and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                String userIDAvailable = cursor.getString(0);
                availableFriends.add(userIDAvailable);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return availableFriends;
    }

    public HashMap<String,FriendStatus> checkUserFriendStatus(String[] userIDs) {
        HashMap<String,FriendStatus> userFriendStatusMap = new HashMap<>();
        String inClause = makePlaceholders(userIDs.length);
        String sql = "SELECT "+LocalUser.Cols.USER_ID+", "+ LocalUser.Cols.FRIEND_STATUS+" FROM "+LocalUser.TABLE_NAME+" WHERE "+LocalUser.Cols.USER_ID+" IN ("+inClause+")";
        Cursor cursor = mDatabase.rawQuery(sql, userIDs);
        if (cursor.moveToFirst()) {
            do {
                String userIDAvailable = cursor.getString(0);

                String friendStatus = cursor.getString(1);
                // IDs absent from local_users get no map entry, and the stored status text is
                // converted through FriendStatus.get.
                userFriendStatusMap.put(userIDAvailable,FriendStatus.get(friendStatus));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return userFriendStatusMap;
    }

    /**
     * Returns len question marks joined by commas. For example, len 3 gives "?,?,?", whose length
     * 5 equals the initial capacity 3 * 2 - 1. A len of 0 or below throws RuntimeException.
     */
    String makePlaceholders(int len) {
        if (len < 1) {
            // It will lead to an invalid query anyway ..
            throw new RuntimeException("No placeholders");
        } else {
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }
}
