/*
 * Turns rows of a call-log query into Call objects by reading the current row of the wrapped
 * cursor by column name. There are two readers for two result shapes. getCall takes the profile
 * name from a name column and also reads accountType. getOnlyCallData takes it from userName and
 * leaves the account type unset. Neither method moves or closes the cursor, so the caller must
 * position it on a valid row before each call and close it afterwards.
 */
package com.alranix.citizenchat.persistence;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.alranix.citizenchat.models.Call;
import com.alranix.citizenchat.utils.AccountType;

public class CallsCursorWrapper extends CursorWrapper {
    public CallsCursorWrapper(Cursor cursor) {
        super(cursor);
    }
    public Call getCall()
    {
        String userID=getString(getColumnIndex("userID"));
        int callID=getInt(getColumnIndex("callUniqueID"));
        String uuidKey=getString(getColumnIndex("uuid"));
        String profileName=getString(getColumnIndex("name"));
        String profilePic=getString(getColumnIndex("profilePic"));
        long callStartTime=getLong(getColumnIndex("callStartTime"));
        long callDuration=getLong(getColumnIndex("callDuration"));
        String callType=getString(getColumnIndex("callType"));
        int isVideoCall=getInt(getColumnIndex("isVideoCall"));
        String accountType=getString(getColumnIndex("accountType"));


        Call call=new Call(userID,profileName,profilePic,callStartTime,callDuration,callType,isVideoCall,uuidKey);
        // The callUniqueID value is not a constructor argument, so it is applied afterwards
        // through setCallID.
        call.setCallID(callID);
        call.setAccountType(AccountType.get(accountType));

        return call;
    }
    public Call getOnlyCallData()
    {
        String userID=getString(getColumnIndex("userID"));
        int callID=getInt(getColumnIndex("callUniqueID"));
        String uuidKey=getString(getColumnIndex("uuid"));
        String profileName=getString(getColumnIndex("userName"));
        String profilePic=getString(getColumnIndex("profilePic"));
        long callStartTime=getLong(getColumnIndex("callStartTime"));
        long callDuration=getLong(getColumnIndex("callDuration"));
        String callType=getString(getColumnIndex("callType"));
        int isVideoCall=getInt(getColumnIndex("isVideoCall"));


        Call call=new Call(userID,profileName,profilePic,callStartTime,callDuration,callType,isVideoCall,uuidKey);
        call.setCallID(callID);
        return call;
    }
}
