/*
 * Carries one community member's profile as a flat set of String fields. Each field is public and
 * also has a matching getter and setter that read or write it directly, with no checks or
 * conversion. No field has an initializer, so every value is null until set. The type defines no
 * equals or hashCode, so two records with the same userID stay distinct in collections.
 */
package com.alranix.citizenchat.models.community;

public class CommunityMemberList {
    /**
     * Counts and statuses such as friendscount, verifiedUser and wishlistStatus are held as text,
     * so callers must parse or compare the strings themselves; userID, ccUserID and ujid are
     * separate fields, and no accessor derives one from another.
     */
    public String userID,typeof_user,accountType,user_occupationname,ccUserID,cityname,user_profilephoto_Url,user_Name,
            friendscount,user_Gender,user_Email,user_Mobileno,bestStoryStatus,productSaleStatus,wishlistStatus,verifiedUser,ujid;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCcUserID() {
        return ccUserID;
    }

    public void setCcUserID(String ccUserID) {
        this.ccUserID = ccUserID;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Stored exactly as given; no format check is applied to the number.
     */
    public String getUser_Mobileno() {
        return user_Mobileno;
    }

    public void setUser_Mobileno(String user_Mobileno) {
        this.user_Mobileno = user_Mobileno;
    }

    /**
     * Stored exactly as given; no format check is applied to the address.
     */
    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public String getBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(String bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    /**
     * Returned as raw text; the possible values depend only on whatever was set.
     */
    public String getWishlistStatus() {
        return wishlistStatus;
    }

    public void setWishlistStatus(String wishlistStatus) {
        this.wishlistStatus = wishlistStatus;
    }

    public String getUser_Gender() {
        return user_Gender;
    }

    public void setUser_Gender(String user_Gender) {
        this.user_Gender = user_Gender;
    }

    public String getVerifiedUser() {
        return verifiedUser;
    }

    public void setVerifiedUser(String verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public String getProductSaleStatus() {
        return productSaleStatus;
    }

    public void setProductSaleStatus(String productSaleStatus) {
        this.productSaleStatus = productSaleStatus;
    }

    public String getUjid() {
        return ujid;
    }

    public void setUjid(String ujid) {
        this.ujid = ujid;
    }
}
