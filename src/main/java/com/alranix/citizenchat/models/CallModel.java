/*
 * Reads and writes the calls table through a single shared CallModel that holds a writable
 * SQLiteDatabase from DatabaseBackend. Inserts and updates take their column values from
 * Call.getContentValues, while reads go through CallsCursorWrapper, either over a join with chats
 * for the full call list or over the calls table alone for lookups. Each read method walks its
 * cursor into a new list and closes the cursor in a finally block.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alranix.citizenchat.persistence.CallsCursorWrapper;
import com.alranix.citizenchat.persistence.DatabaseBackend;

import java.util.ArrayList;

public class CallModel {
    private SQLiteDatabase mDatabase;

    /**
     * Static, so the context passed on first creation stays referenced for as long as the class is
     * loaded.
     */
    private static Context context;
    private static CallModel instance;

    /**
     * Synchronized so only one instance is created; the context argument is used only on the first
     * call and ignored afterward.
     */
    public static synchronized CallModel getInstance(Context context) {
        if (instance == null) {
            instance = new CallModel(context);
        }
        return instance;
    }

    private CallModel(Context context) {
        CallModel.context = context;

        mDatabase = DatabaseBackend.getInstance(context).getWritableDatabase();

    }

    /**
     * Deletes every row of the calls table; returns false when the table was already empty.
     */
    public boolean deleteLogs(){
        int i =  mDatabase.delete( Call.TABLE_NAME,null, null);
        if (i > 0){
            return true;
        } else {
            return false;
        }

    }
    /**
     * Matches on callUniqueID, not callID, and reports true only when exactly one row was removed,
     * so zero or several matches both give false.
     */
    public boolean deleteCall(int callID){
        int i =  mDatabase.delete( Call.TABLE_NAME, Call.Cols.CALL_UNIQUE_ID +
                "=?", new String[]{String.valueOf(callID)});
        if (i == 1){
            return true;
        } else {
            return false;
        }

    }

    /**
     * Any exception while reading rows is swallowed without logging, so the caller can get a
     * partial or empty list with no sign of failure.
     */
    public ArrayList<Call> getCallList() {
        ArrayList<Call> tmpContactList = new ArrayList<Call>();
        CallsCursorWrapper cursor = queryCallsJoin();
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Call contact = cursor.getCall();
                tmpContactList.add(contact);
                cursor.moveToNext();
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }

        return tmpContactList;
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure; that is turned into 0, so callers see either
     * the new row id or 0.
     */
    public long addCall(Call call) {


        ContentValues cv;
        cv = call.getContentValues();
        long id = mDatabase.insert(Call.TABLE_NAME, null, cv);
        Log.e("CALLS", "addCall: " + id);
        if (id == -1) {
            return 0;
        }
        return id;
    }

    /**
     * Looks up by uuid using the decimal string of callUniqueID, e.g. 42 becomes "42". Only the
     * first match is read, but the update's where clause covers every row with that uuid, writing
     * that first row's values with the new duration to each of them; with no match nothing is
     * written.
     */
    public void updateCallDuration(long callUniqueID , long callDuration) {
        Log.e("CALLS", "updateCallDuration: "+callDuration );

        ArrayList<Call> dbCalls = getCallByUUID(String.valueOf(callUniqueID));
        if (dbCalls.size() > 0){
            Call dbCall = dbCalls.get(0);
            dbCall.setCallDuration(callDuration);
            mDatabase.update(Call.TABLE_NAME, dbCall.getContentValues(), Call.Cols.UUID + " = ?",new String[]{String.valueOf(callUniqueID)});

        }
    }

    public ArrayList<Call> getCallByID(long callID) {
        Log.e("CALLS", "getCallByID: "+callID );
        ArrayList<Call> calls = new ArrayList<Call>();
        CallsCursorWrapper cursor = queryCalls(Call.Cols.CALL_UNIQUE_ID + " = ?", new String[]{String.valueOf(callID)});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Call call = cursor.getCall();
                calls.add(call);
                cursor.moveToNext();
            }
        } catch (Exception e) {

        } finally {
            cursor.close();
        }

        return calls;
    }
    /**
     * Builds rows with getOnlyCallData instead of getCall, the method used for the joined rows in
     * getCallList.
     */
    public ArrayList<Call> getCallByUUID(String uuid) {
        Log.e("CALLS", "getCallByID: "+uuid );
        ArrayList<Call> calls = new ArrayList<Call>();
        CallsCursorWrapper cursor = queryCalls(Call.Cols.UUID + "= ? ", new String[]{uuid});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Call call = cursor.getOnlyCallData();
                calls.add(call);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return calls;
    }

    /**
     * The inner join drops any call whose userID has no row in chats; name and profilePic come
     * from chats, not from the calls table, and the newest start time comes first.
     */
    private CallsCursorWrapper queryCallsJoin() {
        // Calls joined with chats for the contact's account type, name and picture
        Cursor cursor = mDatabase.rawQuery("SELECT calls.callID, calls.callUniqueID, calls.userID, calls.callStartTime, calls.callDuration, calls.callType, calls.isVideoCall, calls.uuid, chats.accountType , chats.name , chats.profilePic FROM calls INNER JOIN chats ON calls.userID = chats.userID ORDER BY calls.callStartTime DESC ",
                null);
        return new CallsCursorWrapper(cursor);
    }

    /**
     * Passing null for the columns selects every column of the calls table; results come newest
     * first by callStartTime.
     */
    private CallsCursorWrapper queryCalls(String whereClause, String[] whereArgs) {
        Cursor cursor = mDatabase.query(
                Call.TABLE_NAME,
                null,
                whereClause,
                whereArgs,
                null,
                null,
                Call.Cols.CALL_START_TIME + " DESC" // orderby
        );
        return new CallsCursorWrapper(cursor);
    }
}
