/*
 * Holds one community record for list display and gives it identity by communityID alone: equals,
 * hashCode and compareTo all read only that field. Two instances with the same ID but different
 * names or counts therefore act as one element in hash sets, maps and sorted collections. Most
 * fields are public and also wrapped by plain accessors, so both routes read and write the same
 * state. A null communityID makes hashCode, equals and compareTo throw NullPointerException, so
 * the ID must be set before the object enters such a collection.
 */
package com.alranix.citizenchat.models.community;

import java.util.ArrayList;

/**
 * Implements raw Comparable, so compareTo takes a plain Object and casts it itself.
 */
public class CommunityListModel implements Comparable{
    /**
     * Counts and times such as communityMemberCount and createdTime are kept as Strings, so any
     * arithmetic or ordering on them needs parsing by the caller.
     */
    public String  communityName,cityname,communityDesc,communityIcon,communityIconThumbnail,user_occupationname,
            createdTime,user_profilephoto_Url,profileThumbnail,communityID,communityMemberCount,userID,user_Name,memberID,remoteStatus;
    public ArrayList<String> commonFriends;
    /**
     * The only private field; it is reached solely through getWallPapers and setWallPapers, which
     * return and store the list reference itself.
     */
    private ArrayList<String> wallPapers;
    public int reportedCount;
    public boolean communityStatus, deletedStatus;
    /**
     * Both status flags are text that start as "false", while the other String fields start null.
     */
    public String joinedStatus="false";
    public String reportStatus="false";

    public String getCommunityID() {
        return communityID;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityIcon() {
        return communityIcon;
    }

    public void setCommunityIcon(String communityIcon) {
        this.communityIcon = communityIcon;
    }

    public String getCommunityMemberCount() {
        return communityMemberCount;
    }

    public void setCommunityMemberCount(String communityMemberCount) {
        this.communityMemberCount = communityMemberCount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isCommunityStatus() {
        return communityStatus;
    }

    public void setCommunityStatus(boolean communityStatus) {
        this.communityStatus = communityStatus;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public void setReportedCount(int reportedCount) {
        this.reportedCount = reportedCount;
    }

    public boolean isDeletedStatus() {
        return deletedStatus;
    }

    public void setDeletedStatus(boolean deletedStatus) {
        this.deletedStatus = deletedStatus;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getCommunityDesc() {
        return communityDesc;
    }

    public void setCommunityDesc(String communityDesc) {
        this.communityDesc = communityDesc;
    }

    public ArrayList<String> getWallPapers() {
        return wallPapers;
    }

    public void setWallPapers(ArrayList<String> wallPapers) {
        this.wallPapers = wallPapers;
    }

    public ArrayList<String> getCommonFriends() {
        return commonFriends;
    }

    public void setCommonFriends(ArrayList<String> commonFriends) {
        this.commonFriends = commonFriends;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getJoinedStatus() {
        return joinedStatus;
    }

    public void setJoinedStatus(String joinedStatus) {
        this.joinedStatus = joinedStatus;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getCommunityIconThumbnail() {
        return communityIconThumbnail;
    }

    public void setCommunityIconThumbnail(String communityIconThumbnail) {
        this.communityIconThumbnail = communityIconThumbnail;
    }

    public String getRemoteStatus() {
        return remoteStatus;
    }

    public void setRemoteStatus(String remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    /**
     * Adds up the UTF-16 char values of input, so "ab" gives 97 + 98 = 195 and "" gives 0; a null
     * input throws NullPointerException at input.length().
     */
    public int getAsciiSum(String input) {
        int sum = 0;

        // Create an int array that has length of the input string's length
        int ascii_codes[] = new int[input.length()];
        for (int i = 0; i < ascii_codes.length; i++) {
            // Convert each character into an ASCII code
            ascii_codes[i] = ((int) input.charAt(i));
            // For very long inputs the sum can pass Integer.MAX_VALUE, and int addition then wraps
            // to negative values.
            sum += ascii_codes[i];
        }
        return sum;
    }

    /**
     * Equal IDs give equal sums, so this agrees with equals; IDs with the same characters in any
     * order collide, e.g. "ab" and "ba" both hash to 195.
     */
    @Override
    public int hashCode() {
        // Sum of the character codes of the community ID
        int hashNumber = getAsciiSum(communityID);

        return hashNumber;
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for a null argument, because instanceof is false for null.
        if (!(o instanceof CommunityListModel)) { //if o is not a CommunityListModel
            return false;
        }

        CommunityListModel object = (CommunityListModel) o;

        // Only the receiver's communityID must be non-null; a null ID on the argument just yields
        // false.
        return this.communityID.equals(object.getCommunityID()); // equal when both community IDs match
    }

    /**
     * Returns 0 only when the IDs match and otherwise orders by the natural String order of the
     * IDs. A non-CommunityListModel argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        CommunityListModel object = (CommunityListModel) o;
        // This early return gives the same 0 that String.compareTo returns for equal IDs, so the
        // ordering agrees with equals.
        if (object.getCommunityID().equals(this.communityID)){
            return 0;
        }
        // Lexicographic by char value: "10" sorts before "9" because '1' < '9', so numeric-looking
        // IDs do not sort numerically.
        return this.communityID.compareTo(object.getCommunityID());

    }
}
