/*
 * Turns the current row of a groups-table cursor into a Group, reading each column by name and
 * decoding the two user-id list columns from JSON with Gson. getGroup never moves the cursor, so
 * moving from row to row is left to the caller.
 */
package com.alranix.citizenchat.persistence;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.models.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GroupCursorWrapper extends CursorWrapper {
    private static final String LOGTAG = "GroupCursorWrapper";
    /**
     * Creates a cursor wrapper.
     *
     * @param cursor The underlying cursor to wrap.
     */
    public GroupCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    /**
     * The cursor must already be on a row, and its projection must include every column read here.
     * getColumnIndex returns -1 for an absent column, and the getString or getInt that follows
     * then throws.
     */
    public Group getGroup(){
        int indexName=getColumnIndex("name");
        int indexJid=getColumnIndex("jid");
        int indexMembersList=getColumnIndex("groupMembersList");
        int indexIsAdmin=getColumnIndex("isAdmin");
        int indexIsmuted=getColumnIndex("isMuted");
        int indexIsSyncedWithServer=getColumnIndex("isSyncedWithServer");
        int indexRowID=getColumnIndex("rowID");
        int indexGroupSize=getColumnIndex("groupSize");
        int indexGroupID=getColumnIndex("groupID");
        int indexGroupProfilepic=getColumnIndex("profilePic");
        int indexGroupCreatedUserID=getColumnIndex("groupCreatedUserID");
        int indexGroupRingTonePath=getColumnIndex("groupRingTonePath");
        String jid=getString(indexJid);
        String name=getString(indexName);
        String members=getString(indexMembersList);
        int admin=getInt(indexIsAdmin);
        int ismuted=getInt(indexIsmuted);
        int isSyncedWithServer=getInt(indexIsSyncedWithServer);
        int rowID=getInt(indexRowID);
        int groupSize=getInt(indexGroupSize);
        String groupID=getString(indexGroupID);
        String profilePic=getString(indexGroupProfilepic);
        String createdUserID=getString(indexGroupCreatedUserID);
        String ringTonePath=getString(indexGroupRingTonePath);

        int indexGroupJoinedUserId=getColumnIndex("groupJoinedUserId");
        String groupJoinedUserId=getString(indexGroupJoinedUserId);
        // Both lists are stored as JSON string arrays
        Type t = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson=new Gson();
        // Gson returns null for null or empty input, so a row still holding the column default ''
        // yields a null list, not an empty one. For example, '["a","b"]' gives two entries, and
        // text that is not a JSON array throws JsonSyntaxException.
        ArrayList<String> groupMembersList = (ArrayList<String>) gson.fromJson(members,t );
        ArrayList<String> groupJoinedUserIds = (ArrayList<String>) gson.fromJson(groupJoinedUserId,t );
        // The constructor takes the members and the flags; rowID, size, ids, ringtone and joined
        // users are set afterwards.
        Group group=new Group(jid,name,profilePic,
                groupMembersList,
                admin,
                isSyncedWithServer,
                ismuted);
        group.setRowID(rowID);
        group.setGroupSize(groupSize);
        group.setGroupID(groupID);
        group.setGroupCreatedUserID(createdUserID);
        group.setGroupRingTonePath(ringTonePath);
        group.setGroupJoinedUserId(groupJoinedUserIds);
        return group;
    }
}
