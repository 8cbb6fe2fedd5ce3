/*
 * Holds one nearby person's profile fields, a list of location values and a page number. compareTo
 * orders these records by userID alone, as strings. The argument's userID must be non-null, while
 * a null userID on this object is handled.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class NearByOfferPeople implements Comparable {
    /**
     * setLoc stores the list it is given and getLoc returns that same list, so changes made
     * through either reference are shared.
     */
    private ArrayList<Double> loc;

    private int paginationNumber;
    private String userID;
    private String user_Name;
    private String user_occupationname;
    private String user_profilephoto_Url,profileThumbnail;
    /**
     * Reads 0 until setFriendscount runs.
     */
    private int friendscount;
    private String cityname,uJid;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public ArrayList<Double> getLoc() {
        return loc;
    }

    public void setLoc(ArrayList<Double> loc) {
        this.loc = loc;
    }

    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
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

    public int getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(int friendscount) {
        this.friendscount = friendscount;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }


    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type.
        NearByOfferPeople response = (NearByOfferPeople) obj;
        // equals is called on the argument's userID, so a null userID there throws
        // NullPointerException before any ordering happens; e.g. this "u10" against "u9" skips
        // this branch and returns '1' - '9' = -8, so "u10" sorts first.
        if(response.getUserID().equals(this.userID)){
            return 0;
        }
        // Differing userIDs are ordered by String comparison. A null userID on this object also
        // lands here and yields 1, since equals(null) is false.
        return this.userID == null ? 1 : this.userID.compareTo(response.getUserID());
    }
}
