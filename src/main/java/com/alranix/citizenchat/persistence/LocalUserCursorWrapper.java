/*
 * Maps the current row of a local_users cursor to a LocalUser built from its userID and
 * friend_status columns.
 */
package com.alranix.citizenchat.persistence;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.alranix.citizenchat.models.LocalUser;

public class LocalUserCursorWrapper extends CursorWrapper {
    private static final String LOGTAG="LocalUserCursorWrapper";
    public LocalUserCursorWrapper(Cursor cursor) {
        super(cursor);
    }
    /**
     * Reads the row the cursor is already on; both columns must be in the query's projection.
     */
    public LocalUser getLocalUser(){
        int indexfriendStatus=getColumnIndex("friend_status");
        int indexUserID=getColumnIndex("userID");
        String friendStatus=getString(indexfriendStatus);
        String userID=getString(indexUserID);

        LocalUser localUser=new LocalUser(userID,friendStatus);
        return localUser;
    }
}
