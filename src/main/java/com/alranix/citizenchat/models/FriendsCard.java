/*
 * Holds one person as shown in friend, notification or report lists: profile fields, request and
 * shortlist flags, and notification or report details, all set and read through plain accessors.
 * Several accessor pairs share one field. getFreindName and getUser_Name both read user_Name, and
 * getPlace and getCityname both read cityname, so a setter from either pair changes what both
 * getters return. Identity comes from the friend ID alone: equals compares IDs and hashCode sums
 * the ID's characters. The ID must therefore be set before a card is compared or put into a
 * hash-based collection.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class FriendsCard {
    /**
     * userID is the card's identity: getFriendId reads it, and equals and hashCode use it.
     */
    private String userID;
    /**
     * user_Name is written by both setFreindName and setUser_Name, so the later call wins.
     */
    private String user_Name, friend_Reqid;
    private String user_occupationname;
    /**
     * cityname backs both getPlace/setPlace and getCityname/setCityname.
     */
    private String cityname;
    /**
     * Read and written through getProfileImage/setProfileImage.
     */
    private String user_profilephoto_Url;
    private String profileThumbnail;
    private String uJid;

    /**
     * Exposed as getConnectionCount/setConnectionCount rather than under its own name.
     */
    private int friendscount;

    private boolean admin;
    private boolean archived;
    private boolean isPending;

    private String postingDate;

    private String user_Email;
    private String friend_status;
    private String user_Mobileno;

    /**
     * These fields are public and also have getters and setters, so code can read or write them
     * directly without the accessors.
     */
    public ArrayList<String> reason_forBlocking;
    public String reportingtime,byWhomUserprofilepic,notificationType,byWhom_userName;
    public String toUserprofilepic, fromUserprofilepic,from_userName,to_userName,notificationDateTime,jobProfile,companyName,status;

    public String getRequest_messages() {
        return request_messages;
    }

    public void setRequest_messages(String request_messages) {
        this.request_messages = request_messages;
    }

    public String request_messages;
    public String name;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getByWhomUserprofilepic() {
        return byWhomUserprofilepic;
    }

    public void setByWhomUserprofilepic(String byWhomUserprofilepic) {
        this.byWhomUserprofilepic = byWhomUserprofilepic;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getByWhom_userName() {
        return byWhom_userName;
    }

    public void setByWhom_userName(String byWhom_userName) {
        this.byWhom_userName = byWhom_userName;
    }

    public ArrayList<String> getReason_forBlocking() {
        return reason_forBlocking;
    }

    public void setReason_forBlocking(ArrayList<String> reason_forBlocking) {
        this.reason_forBlocking = reason_forBlocking;
    }

    public String getReportingtime() {
        return reportingtime;
    }

    public void setReportingtime(String reportingtime) {
        this.reportingtime = reportingtime;
    }

    public String getToUserprofilepic() {
        return toUserprofilepic;
    }

    public void setToUserprofilepic(String toUserprofilepic) {
        this.toUserprofilepic = toUserprofilepic;
    }

    public String getFromUserprofilepic() {
        return fromUserprofilepic;
    }

    public void setFromUserprofilepic(String fromUserprofilepic) {
        this.fromUserprofilepic = fromUserprofilepic;
    }

    public String getFrom_userName() {
        return from_userName;
    }

    public void setFrom_userName(String from_userName) {
        this.from_userName = from_userName;
    }

    public String getTo_userName() {
        return to_userName;
    }

    public void setTo_userName(String to_userName) {
        this.to_userName = to_userName;
    }

    public String getNotificationDateTime() {
        return notificationDateTime;
    }

    public void setNotificationDateTime(String notificationDateTime) {
        this.notificationDateTime = notificationDateTime;
    }

    public String getJobProfile() {
        return jobProfile;
    }

    public void setJobProfile(String jobProfile) {
        this.jobProfile = jobProfile;
    }


    public String getPostingDate() {
        return postingDate;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    /**
     * Returns alreadyfriend_status unboxed; the constructor starts it at false.
     */
    public boolean getAlreadyFriendRequestSent() {
        return alreadyfriend_status;
    }

    public void setAlreadyFriendRequestSent(boolean alreadyFriendRequestSent) {
        this.alreadyfriend_status = alreadyFriendRequestSent;
    }

    /**
     * Two accessor pairs share this one boxed field. getIsFriendRequestSent/setIsFriendRequestSent
     * work with the primitive, and getFriendRequestSent/setFriendRequestSent work with the Boolean
     * itself.
     */
    private Boolean isFriendRequestSent;

    public boolean getIsShortListed() {
        return shortlist_status;
    }

    public void setIsShortListed(boolean isShortListed) {
        this.shortlist_status = isShortListed;
    }

    /**
     * Boxed flags that the constructor sets to false, so the boolean getters start from a value.
     */
    private Boolean shortlist_status;
    private Boolean alreadyfriend_status;

    public boolean getIsFriendRequestSent() {
        return isFriendRequestSent;
    }

    public void setIsFriendRequestSent(boolean isFriendRequestSent) {
        this.isFriendRequestSent = isFriendRequestSent;
    }



    public String getFriendReqId() {
        return friend_Reqid;
    }

    public void setFriendReqId(String friend_Reqid) {
        this.friend_Reqid = friend_Reqid;
    }

    public String getFriendId() {
        return userID;
    }
    public void setFriendId(String Id) {
        this.userID = Id;
    }

    public String getFreindName() {
        return user_Name;
    }
    public void setFreindName(String name) { this.user_Name = name;}

    public String getOccupationName() {
        return user_occupationname;
    }
    public void setOccupationName(String occupation) {
        this.user_occupationname = occupation;
    }

    public String getPlace() {
        return cityname;
    }
    public void setPlace(String place) {
        this.cityname = place;
    }

    public String getProfileImage() {
        return user_profilephoto_Url;
    }
    public void setProfileImage(String profileImage) {
        this.user_profilephoto_Url = profileImage;
    }


    public int getConnectionCount() {
        return friendscount;
    }
    public void setConnectionCount(int connCount) {
        this.friendscount = connCount;
    }

    /**
     * Starts the three boxed request and shortlist flags at false. Every other field starts at
     * null, 0 or false.
     */
    public FriendsCard(){
        this.isFriendRequestSent = false;
        this.shortlist_status = false;
        this.alreadyfriend_status = false;
    }
    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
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

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public String getUser_Mobileno() {
        return user_Mobileno;
    }

    public void setUser_Mobileno(String user_Mobileno) {
        this.user_Mobileno = user_Mobileno;
    }

    public void setAdmin(boolean admin) {
    }


    public boolean isAdmin() {
        return admin;
    }
    private String showProfileStatus,accountType;
    public String getShowProfileStatus() {
        return showProfileStatus;
    }

    public void setShowProfileStatus(String showProfileStatus) {
        this.showProfileStatus = showProfileStatus;
    }


    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    private String relationshipStatus;
    private boolean lookForJobStatus;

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

    private boolean available_towork;

    private boolean offlineStatus, bestStoryStatus,financialSupportStatus,businessPartnerStatus;

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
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

    /**
     * Adds up the char value at each position of input. Example: "ab" gives 97 + 98 = 195. The sum
     * ignores order, so "ba" also gives 195; in hashing this only causes collisions and does not
     * affect equality. A very long input wraps around in int arithmetic.
     */
    public int getAsciiSum(String input) {
        int[] a = new int[input.length()];

        int asciiSum = 0;
        for (int i = 0; i < a.length; ++i) {
            char c = input.charAt(i);
            asciiSum+= c;
        }
        return asciiSum;
    }

    @Override
    public int hashCode() {
        // Hashes by friend ID so that cards equal under equals share a hash. getFriendId must not
        // be null here, because getAsciiSum reads its length.
        return getAsciiSum(getFriendId());
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not a FriendsCard, including null, is unequal.
        if (!(o instanceof FriendsCard))
            return false;
        FriendsCard other = (FriendsCard) o;
        // Two cards count as the same person when their friend IDs match, whatever their other
        // fields hold; this card's ID must be set.
        return  getFriendId().equals(other.getFriendId());
    }
}
