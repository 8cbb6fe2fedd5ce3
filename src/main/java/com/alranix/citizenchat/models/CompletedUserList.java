/*
 * Holds one completed user's id, name, photo, coupon and claiming status, all filled through
 * setters because there is no constructor with arguments. Identity rests on userID alone: equals,
 * hashCode and compareTo read only that field, so two entries with the same id but different
 * coupons count as the same in sets and maps.
 */
package com.alranix.citizenchat.models;

/**
 * A user who completed an offer's referrals, with the coupon and its claiming status.
 */
public class CompletedUserList implements Comparable {
    private String userID;
    private String userName;
    private String userProfilePhoto;
    private String couponCode;
    private String clamingStatus;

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

    public String getUserProfilePhoto() {
        return userProfilePhoto;
    }

    public void setUserProfilePhoto(String userProfilePhoto) {
        this.userProfilePhoto = userProfilePhoto;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getClamingStatus() {
        return clamingStatus;
    }

    public void setClamingStatus(String clamingStatus) {
        this.clamingStatus = clamingStatus;
    }

    /**
     * Two items are equal when their userID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompletedUserList))
            return false;
        CompletedUserList other = (CompletedUserList) o;
        // Returns false when this userID is null, even against another item whose id is also null;
        // a non-CompletedUserList argument is false too.
        return userID != null && userID.equals(other.userID);
    }

    @Override
    public int hashCode() {
        return userID != null ? userID.hashCode() : 0;
    }

    /**
     * Orders items by userID; items without a userID come first.
     */
    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when o is not a CompletedUserList; for ids "a" and "b" the
        // result is negative, taken from String.compareTo.
        CompletedUserList other = (CompletedUserList) o;
        if (userID == null)
            return other.userID == null ? 0 : -1;
        if (other.userID == null)
            return 1;
        return userID.compareTo(other.userID);
    }

}
