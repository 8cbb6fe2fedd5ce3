/*
 * Holds the profile details shown for a user: name, occupation, city, a bio, a video URL string,
 * three counters and three string lists. Every field is filled through the single constructor and
 * can later be read or replaced by its own getter and setter. The lists are stored and returned by
 * reference, so changes made through a list taken from a getter change this object too, and the
 * counters take any int, negative ones included.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class DisplayingUserData {
    private String user_Name;
    private String user_occupationname;
    private String user_Cityofresidence;
    private int friendscount;
    private String user_Introductionvideo_Ulr;
    private int userprofile_like;
    private int userprofile_view;
    private ArrayList<String> user_hobbiesnamelist;
    private ArrayList<String> user_Languagesname;
    private String user_Bio;
    private ArrayList<String> user_Workststusnamelist;

    /**
     * Eleven positional arguments, several of the same type: friendscount is the 4th, like the 6th
     * and view the 7th, and the String and list arguments can be swapped without a compile error,
     * so keep the order exact.
     */
    public DisplayingUserData(String user_Name, String user_occupationname, String user_Cityofresidence, int friendscount, String user_Introductionvideo_Ulr, int userprofile_like, int userprofile_view, ArrayList<String> user_hobbiesnamelist, ArrayList<String> user_Languagesname, String user_Bio, ArrayList<String> user_Workststusnamelist) {
        this.user_Name = user_Name;
        this.user_occupationname = user_occupationname;
        this.user_Cityofresidence = user_Cityofresidence;
        this.friendscount = friendscount;
        this.user_Introductionvideo_Ulr = user_Introductionvideo_Ulr;
        this.userprofile_like = userprofile_like;
        this.userprofile_view = userprofile_view;
        this.user_hobbiesnamelist = user_hobbiesnamelist;
        this.user_Languagesname = user_Languagesname;
        this.user_Bio = user_Bio;
        this.user_Workststusnamelist = user_Workststusnamelist;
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

    public String getUser_Cityofresidence() {
        return user_Cityofresidence;
    }

    public void setUser_Cityofresidence(String user_Cityofresidence) {
        this.user_Cityofresidence = user_Cityofresidence;
    }

    public int getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(int friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Introductionvideo_Ulr() {
        return user_Introductionvideo_Ulr;
    }

    public void setUser_Introductionvideo_Ulr(String user_Introductionvideo_Ulr) {
        this.user_Introductionvideo_Ulr = user_Introductionvideo_Ulr;
    }

    public int getUserprofile_like() {
        return userprofile_like;
    }

    public void setUserprofile_like(int userprofile_like) {
        this.userprofile_like = userprofile_like;
    }

    public int getUserprofile_view() {
        return userprofile_view;
    }

    public void setUserprofile_view(int userprofile_view) {
        this.userprofile_view = userprofile_view;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null if null was passed in.
     */
    public ArrayList<String> getUser_hobbiesnamelist() {
        return user_hobbiesnamelist;
    }

    public void setUser_hobbiesnamelist(ArrayList<String> user_hobbiesnamelist) {
        this.user_hobbiesnamelist = user_hobbiesnamelist;
    }

    public ArrayList<String> getUser_Languagesname() {
        return user_Languagesname;
    }

    public void setUser_Languagesname(ArrayList<String> user_Languagesname) {
        this.user_Languagesname = user_Languagesname;
    }

    public String getUser_Bio() {
        return user_Bio;
    }

    public void setUser_Bio(String user_Bio) {
        this.user_Bio = user_Bio;
    }

    /**
     * Returns the stored list itself; adding to it changes what this object holds.
     */
    public ArrayList<String> getUser_Workststusnamelist() {
        return user_Workststusnamelist;
    }

    public void setUser_Workststusnamelist(ArrayList<String> user_Workststusnamelist) {
        this.user_Workststusnamelist = user_Workststusnamelist;
    }
}
