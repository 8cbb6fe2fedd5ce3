/*
 * Holds one user's profile, company, friendship and follow fields as a plain data record, filled
 * through setters and read back through getters. Identity rests on userID alone: hashCode sums the
 * characters of userID and equals compares userID strings, so hash-based collections keep one row
 * per userID. Ordering adds companyID as a tiebreak, so a sort puts rows with the same userID next
 * to each other and then orders them by company, with null values first. userID must be set before
 * an instance is hashed, tested with equals, or put in a hash-based collection.
 */
package com.alranix.citizenchat.models;

public class MomentsLikeListModel implements Comparable{
    private String user_Name;
    private String user_profilephoto_Url;
    private String userID;
    private String user_occupationname;
    private String user_Nationalityname;
    private String user_Nationality;
    private String friend_Reqid;
    private String friend_status;
    private String companyName;
    /**
     * Primitive ints that read 0 until set, so a count of 0 can't be told apart from a value that
     * was never filled in.
     */
    private int friendscount,followCount;
    private String companyID;
    private String cityname;
    private String user_Email;
    private String followStatus,profileThumbnail;
    private String typeof_user,relationshipStatus,accountType;
    private String industry,incCity,companylogo;
    private String ujid;
    /**
     * A boxed Boolean that starts as false, unlike the other reference fields, which start null;
     * setFriendRequestSent can still store null, so a caller that unboxes getFriendRequestSent
     * must allow for that.
     */
    private Boolean isFriendRequestSent=false;
    /**
     * These primitive flags, and the three on the next line, read false until their setters run.
     */
    private boolean lookForJobStatus,available_towork,offlineStatus;
    private boolean financialSupportStatus,businessPartnerStatus,bestStoryStatus;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public boolean isFinancialSupportStatus() {
        return financialSupportStatus;
    }

    public void setFinancialSupportStatus(boolean financialSupportStatus) {
        this.financialSupportStatus = financialSupportStatus;
    }

    public boolean isBusinessPartnerStatus() {
        return businessPartnerStatus;
    }

    public void setBusinessPartnerStatus(boolean businessPartnerStatus) {
        this.businessPartnerStatus = businessPartnerStatus;
    }

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }


    public boolean isLookForJobStatus() {
        return lookForJobStatus;
    }

    public void setLookForJobStatus(boolean lookForJobStatus) {
        this.lookForJobStatus = lookForJobStatus;
    }

    public boolean isAvailable_towork() {
        return available_towork;
    }

    public void setAvailable_towork(boolean available_towork) {
        this.available_towork = available_towork;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }



    public String getUjid() {
        return ujid;
    }

    public void setUjid(String ujid) {
        this.ujid = ujid;
    }

    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIncCity() {
        return incCity;
    }

    public void setIncCity(String incCity) {
        this.incCity = incCity;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getUser_Nationality() {
        return user_Nationality;
    }

    public void setUser_Nationality(String user_Nationality) {
        this.user_Nationality = user_Nationality;
    }

    public String getUser_Nationalityname() {
        return user_Nationalityname;
    }

    public void setUser_Nationalityname(String user_Nationalityname) {
        this.user_Nationalityname = user_Nationalityname;
    }

    public String getFriend_Reqid() {
        return friend_Reqid;
    }

    public void setFriend_Reqid(String friend_Reqid) {
        this.friend_Reqid = friend_Reqid;
    }

    public Boolean getFriendRequestSent() {
        return isFriendRequestSent;
    }

    public void setFriendRequestSent(Boolean friendRequestSent) {
        isFriendRequestSent = friendRequestSent;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public int getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(int friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public int hashCode() {
        // Summing char codes means equal userIDs always give equal hashes, which equals relies on;
        // IDs made of the same characters collide, e.g. "ab" and "ba" both give 97 + 98 = 195, and
        // equals then tells them apart.
        int asciiSum = getAsciiSum(userID);
        return asciiSum;
    }

    /**
     * Adds the UTF-16 code of each char of s, so "" gives 0 and a null s throws
     * NullPointerException at s.length(); e.g. "u1" gives 117 + 49 = 166.
     */
    public int getAsciiSum(String s)
    {
        int length = s.length();
        int[] asciiList = new int[length];
        int sum = 0;
        for (int k = 0; k < asciiList.length; k++) {
            sum = sum+s.charAt(k);
        }
        return sum;
    }

    @Override
    public boolean equals(Object obj) {
        // here you need to check for same value only, since hashcode can be same for different values
        if (!(obj instanceof MomentsLikeListModel))
            return false;
        MomentsLikeListModel object = (MomentsLikeListModel) obj;
        // Only userID decides equality, and every other field, companyID included, is ignored;
        // this.userID must be non-null, while a null userID on the argument just gives false.
        return this.userID.equals(object.getUserID());

    }
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type, and a null argument throws
        // NullPointerException when its getUserID is called on the next line.
        MomentsLikeListModel response = (MomentsLikeListModel) obj;
        // companyID takes part in this order but not in equals or hashCode, so a TreeSet keeps two
        // rows that share a userID and differ in companyID, while a HashSet keeps only one of
        // them.
        int result = compareNullable(this.userID, response.getUserID());
        if(result != 0){
            return result;
        }
       // Rows with the same userID are ordered by companyID; a null value sorts first.
       return compareNullable(this.companyID, response.getCompanyID());
    }

    /**
     * Two nulls compare equal and null sorts before any non-null value; otherwise String.compareTo
     * gives lexicographic order by char code, e.g. "10" sorts before "9" because '1' < '9'.
     */
    private static int compareNullable(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

}
