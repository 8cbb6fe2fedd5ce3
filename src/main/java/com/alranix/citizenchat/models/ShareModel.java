/*
 * Holds one share of a story: the sharer's name, user ID and photo URL, the story ID, and a share
 * value stored as a string, each with a plain getter and setter.
 */
package com.alranix.citizenchat.models;

public class ShareModel implements Comparable{
  private  String user_Name;
    private String userID;
    private  String user_profilephoto_Url;
    private  String storyID;
    private String share;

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

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * Returns 0 for any argument without inspecting it, even a null one, so every instance
     * compares equal to every other.
     */
    @Override
    public int compareTo(Object obj) {
        return 0;
    }
}
