/*
 * Models one row of the calls table: the fields of a call, the column names in Cols, and
 * getContentValues, which packs the fields into ContentValues for SQLite insert and update.
 * Callers build a Call with the constructor, which leaves callID at 0, and may set callID and
 * accountType afterward through setters. Calls sort by callID through compareTo, and
 * getTypeStringValue turns a CallType into the string kept in callType.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;

import com.alranix.citizenchat.enums.CallType;
import com.alranix.citizenchat.utils.AccountType;

public class Call implements Comparable {

    @Override
    public String toString() {
        // Prints every field, including accountType, so a null accountType or uuid shows as the
        // text null here.
        return "Call{" +
                "callID=" + callID +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", callStartTime=" + callStartTime +
                ", callDuration=" + callDuration +
                ", callType='" + callType + '\'' +
                ", isVideoCall=" + isVideoCall +
                ", accountType=" + accountType +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    public static final String TABLE_NAME = "calls";

    /**
     * Column names shared with CallModel's queries; CALL_UNIQUE_ID is used by CallModel for
     * lookups and deletes but is never written by getContentValues.
     */
    public static final class Cols {
        public static final String CALL_ID = "callID";
        public static final String UUID = "uuid";
        public static final String USER_ID = "userID";
        public static final String USER_NAME = "userName";
        public static final String PROFILE_PIC = "profilePic";
        public static final String CALL_START_TIME = "callStartTime";
        public static final String CALL_DURATION = "callDuration";
        public static final String CALLTYPE = "callType";
        public static final String IS_VIDEO_CALL = "isVideoCall";
        public static final String CALL_UNIQUE_ID = "callUniqueID";



    }

    /**
     * Starts at 0 because the constructor does not set it; getContentValues writes whatever value
     * it holds.
     */
    private int callID;
    private String uuid;
    private String userID;
    private String userName;
    private String profilePic;
    private long callStartTime;
    private long callDuration;
    /**
     * Holds one of the strings returned by getTypeStringValue, such as "DAILED", rather than the
     * CallType enum itself.
     */
    private String callType;
    /**
     * Stored as an int and written to the isVideoCall column as an integer; this class gives no
     * meaning to particular values.
     */
    private int isVideoCall ;
    /**
     * Not a column of the calls table: getContentValues skips it, so it is only filled in through
     * setAccountType or by whatever builds the Call.
     */
    private AccountType accountType;

    public Call( String userID, String userName, String profilePic, long callStartTime, long callDuration, String callType , int isVideoCall , String uuid) {
        this.userID = userID;
        this.userName = userName;
        this.profilePic = profilePic;
        this.callStartTime = callStartTime;
        this.callDuration = callDuration;
        this.callType = callType;
        this.isVideoCall = isVideoCall;
        this.uuid= uuid;
    }

    /**
     * Builds a fresh ContentValues each time with nine columns, from CALL_ID through
     * IS_VIDEO_CALL; because CALL_ID is included, an insert writes the current callID, 0 for a
     * freshly constructed Call, and an update rewrites every one of these columns, not only the
     * one that changed.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Cols.CALL_ID, callID);
        contentValues.put(Cols.UUID, uuid);
        contentValues.put(Cols.USER_ID, userID);
        contentValues.put(Cols.USER_NAME, userName);
        contentValues.put(Cols.CALLTYPE, callType);
        contentValues.put(Cols.PROFILE_PIC, profilePic);
        contentValues.put(Cols.CALL_DURATION, callDuration);
        contentValues.put(Cols.CALL_START_TIME, callStartTime);
        contentValues.put(Cols.IS_VIDEO_CALL, isVideoCall);


        return contentValues;
    }

    /**
     * Maps the enum to its stored string, e.g. CallType.DAILED gives "DAILED"; any other value,
     * including null, falls through to "MISSED".
     */
    public static String getTypeStringValue(CallType state) {
        if (state == CallType.MISSED)
            return "MISSED";
        else if ( state == CallType.DAILED)
            return "DAILED";
        else if (state == CallType.RECEIVED)
            return "RECEIVED";
        else
            return "MISSED";
    }

    public int getCallID() {
        return callID;
    }

    public void setCallID(int callID) {
        this.callID = callID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getIsVideoCall() {
        return isVideoCall;
    }

    public void setIsVideoCall(int isVideoCall) {
        this.isVideoCall = isVideoCall;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Orders by callID: returns 0 when the callIDs are equal, -1 when this callID is lower and 1
     * otherwise. It casts without checking, so a
     * non-Call argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {

        if (((Call) o).getCallID() == this.callID) {
            return 0;
        }
        return this.callID < ((Call) o).getCallID() ? -1 : 1;
    }
}
