/*
 * Reads and writes chat groups in the groups table through one shared writable database. get()
 * hands out a lazily created instance, and queryGroups wraps each query in GroupCursorWrapper,
 * which turns rows into Group objects. Single-field updates follow a read-modify-write pattern:
 * load the group by jid, change one field, then write back the full row from getContentValues. The
 * common-group lookups load every stored group and test membership in memory.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.persistence.DatabaseBackend;
import com.alranix.citizenchat.persistence.GroupCursorWrapper;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupModel {

    private static GroupModel sGroupsModel;
    private SQLiteDatabase mDatabase;
    private static final String LOGTAG = "GroupModel";
    /**
     * The first call creates the instance, which opens the database in the constructor; later
     * calls return the same object.
     */
    public static GroupModel get() {
        if (sGroupsModel == null) {
            sGroupsModel = new GroupModel();
        }
        return sGroupsModel;
    }

    /**
     * Opens the writable database once; every method here uses that handle.
     */
    public GroupModel() {
        mDatabase = DatabaseBackend.getInstance(MyApplication.getContext()).getWritableDatabase();
    }

    public List<Group> getGroups() {
        List<Group> groups = new ArrayList<>();
        GroupCursorWrapper cursor = queryGroups(null, null);

        try {
            // Walks the cursor from the first row until past the last, so an empty table gives an
            // empty list. The close in finally releases the cursor even if reading a row throws.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                groups.add(cursor.getGroup());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return groups;
    }

    public boolean addGroup(Group group) {
        ContentValues values = group.getContentValues();
        long ret = mDatabase.insert(Group.TABLE_NAME, null, values);
        // insert returns -1 on failure, so any other row ID means the group was stored.
        return (ret != -1);
    }
    public boolean deleteGroup(String jid) {
        int ret = mDatabase.delete(Group.TABLE_NAME,
                Group.Cols.GROUP_JID + "=?", new String[]{
                        String.valueOf(jid)
                });

        // Success means exactly one row was removed. No match is reported as failure, and so are
        // several rows sharing the jid, even though those rows are deleted.
        if(ret == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Could not delete record");
        return false;
    }

    public void deleteAllGroups() {
        mDatabase.delete(Group.TABLE_NAME, null, null);
    }

    public boolean updateGroupInfo(Group group) {
        ContentValues values = group.getContentValues();
        // Works as an upsert: it updates by jid first and inserts if that did not change exactly
        // one row. CONFLICT_IGNORE makes the insert return -1 when it clashes with a constraint,
        // so false means neither path stored the group.
        int rows = mDatabase.update(Group.TABLE_NAME, values, Group.Cols.GROUP_JID + "=?",
                new String[]{
                        String.valueOf(group.getJid())
                });
        if(rows == 1) {
            return true;
        }

        long ret = mDatabase.insertWithOnConflict(Group.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return !(ret == -1);
    }

    public int getCommonGroupsCount(String senderID) {
        int count = 0;
        GroupCursorWrapper cursor = queryGroups(null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Group group = cursor.getGroup();
                // A group counts when the sender's ID appears in its stored member list.
                if(group.getGroupMembersList().contains(senderID)) {
                    count++;
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    public ArrayList<String> getCommonGroupIDs(String senderID) {
        ArrayList<String> messageGroupJids = new ArrayList<String>();
        GroupCursorWrapper cursor = queryGroups(null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Group group = cursor.getGroup();
                // Uses the same membership test as getCommonGroupsCount, but collects the group
                // jids instead of counting.
                if(group.getGroupMembersList().contains(senderID)) {
                    messageGroupJids.add(group.getJid());
                }
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return messageGroupJids;
    }

    public List<Group> getGroupsByJid(String jid) {
        List<Group> query = new ArrayList<>();
        // The jid is bound as an argument rather than concatenated, so any characters in it are
        // matched literally.
        GroupCursorWrapper cursor = queryGroups(Group.Cols.GROUP_JID + "= ?", new String[]{jid});

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                query.add(cursor.getGroup());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return query;
    }

    public boolean updateServerSyncStatus(String jid, int serverSyncStatus) {
        List<Group> queryGroups = getGroupsByJid(jid);
        if(queryGroups.isEmpty()) {
            return false;
        }
        // If several rows share the jid, only the first one returned is used.
        Group newGroup = queryGroups.get(0);
        newGroup.setIsSyncedWithServer(serverSyncStatus);

        ContentValues values = newGroup.getContentValues();
        // Writes the whole row back by rowID, so every column is rewritten with what was just read
        // plus the new status.
        int rowsUpdated = mDatabase.update(Group.TABLE_NAME, values, Group.Cols.GROUP_UNIQUE_ID + "=?",
                new String[]{
                        String.valueOf(newGroup.getRowID())
                });
        if(rowsUpdated == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Could not Update sync status");
        return false;
    }

    public boolean updateGroupName(String jid, String name) {
        List<Group> queryGroups = getGroupsByJid(jid);
        if(queryGroups.isEmpty()) {
            return false;
        }
        Group newGroup = queryGroups.get(0);
        newGroup.setName(name);

        ContentValues values = newGroup.getContentValues();
        // Unlike the sync update, this matches by jid, so it returns false when more than one row
        // shares the jid.
        int rowsUpdated = mDatabase.update(Group.TABLE_NAME, values, Group.Cols.GROUP_JID + "=?",
                new String[]{
                        String.valueOf(newGroup.getJid())
                });
        if(rowsUpdated == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Could not Update sync status");
        return false;
    }

    public boolean updateGroupRingTone(String jid, String ringtoneUri) {
        List<Group> queryGroups = getGroupsByJid(jid);
        if(queryGroups.isEmpty()) {
            return false;
        }
        Group newGroup = queryGroups.get(0);
        newGroup.setGroupRingTonePath(ringtoneUri);

        ContentValues values = newGroup.getContentValues();
        int rowsUpdated = mDatabase.update(Group.TABLE_NAME, values, Group.Cols.GROUP_JID + "=?",
                new String[]{
                        String.valueOf(newGroup.getJid())
                });
        if(rowsUpdated == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Could not Update sync status");
        return false;
    }


    public String getGroupRingTone(String jid) {
        List<Group> query = new ArrayList<>();
        GroupCursorWrapper cursor = queryGroups(Group.Cols.GROUP_JID + "= ?", new String[]{jid});

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                query.add(cursor.getGroup());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        // Returns null both when no group has this jid and when the group has no ringtone set.
        if(query.size()>0) {
            return query.get(0).getGroupRingTonePath();

        } else {
            return null;
        }
    }

    public boolean addGroupMember(String jid, String newUserId) {
        List<Group> queryGroups = getGroupsByJid(jid);
        if(queryGroups.isEmpty()) {
            return false;
        }
        Group newGroup = queryGroups.get(0);
        ArrayList<String> groupMembers = newGroup.getGroupMembersList();
        // The new ID is appended even if it is already present, and the size is recomputed from
        // the list. Example: [a, b] with size 2 plus c gives [a, b, c] and size 3.
        groupMembers.add(newUserId);
        newGroup.setGroupMembersList(groupMembers);
        newGroup.setGroupSize(groupMembers.size());

        ContentValues values = newGroup.getContentValues();
        int rowsUpdated = mDatabase.update(Group.TABLE_NAME, values, Group.Cols.GROUP_UNIQUE_ID + "=?",
                new String[]{
                        String.valueOf(newGroup.getRowID())
                });
        if(rowsUpdated == 1) {
            return true;
        }
        LoggerHelper.d(LOGTAG, "Couldn't able to add New User");
        return false;
    }
    /**
     * Null columns select every column. A null where clause and arguments select every row, as
     * getGroups uses them.
     */
    private GroupCursorWrapper queryGroups(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                Group.TABLE_NAME,
                null,
                whereClause,
                whereArgs,
                null,
                null,
                null
        );
        return new GroupCursorWrapper(cursor);
    }
}
