package com.alranix.citizenchat.models;

/**
 * Holds one user as listed when choosing or showing group members, with a selection flag for
 * pickers. Equality is by user ID only, so list lookups such as contains or indexOf match a member
 * regardless of its other fields.
 */
public class GroupMemberItem {
    private String user_Name;
    private String userID,uJid;
    /**
     * Boxed, so it stays null until setSelected is called.
     */
    private Boolean isSelected;

    private String user_profilephoto_Url;
    private String cityname;
    private String user_occupationname;

    /**
     * friendscount is kept as text here, unlike the int count on FriendsCard.
     */
    private String friendscount,relationshipStatus,accountType;
    private String profileThumbnail;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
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

    public String getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(String friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof GroupMemberItem)){
            return false;
        }
        GroupMemberItem groupMemberItem = (GroupMemberItem)obj;
        // A null userID makes the item unequal to everything, itself included; otherwise only the
        // IDs are compared.
        return userID!=null ? userID.equals(groupMemberItem.getUserID()) : false;
    }
}
