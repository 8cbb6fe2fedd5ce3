/*
 * Holds one item of a Contest's contestList: author and story IDs, image and profile-photo URLs, a
 * thumbnail, city, country-of-residence and occupation names, an integer point score and a list of
 * prize amounts. Each field is set and read on its own through plain accessors with no checks, so
 * any String or list field stays null until its setter runs.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class ContestData{
    private String author;
    private String urlToImage;
    private String cityname;
    private String user_Countryofresidencename;
    private String storyID;
    private String user_occupationname;
    private String profileThumbnail;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int contestPoint;
    private String user_profilephoto_Url;
    private ArrayList<Double> prizeAmount;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public int getContestPoint() {
        return contestPoint;
    }

    public void setPrizeAmount(ArrayList<Double> prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_Countryofresidencename() {
        return user_Countryofresidencename;
    }

    public void setUser_Countryofresidencename(String user_Countryofresidencename) {
        this.user_Countryofresidencename = user_Countryofresidencename;
    }

    public void setContestPoint(int contestPoint) {
        this.contestPoint = contestPoint;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }
}
