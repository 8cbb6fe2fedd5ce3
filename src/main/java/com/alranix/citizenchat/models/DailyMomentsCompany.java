/*
 * Holds a company story's author, media URLs, timestamps, and like and share counts as a mutable
 * bean read and written through plain getters and setters.
 */
package com.alranix.citizenchat.models;

/**
 * Uses raw Comparable, so compareTo takes Object. equals and hashCode are not overridden, so two
 * instances are equal only when they are the same object.
 */
public class DailyMomentsCompany implements Comparable{
    private String
            author,
            urlToImage,userID,
            user_profilephoto_Url,
            typeof_user,
            storyID, storyDescrp,
            storyUrl, deleteDate;
    /**
     * Boxed, so getPostedTime returns null until setPostedTime is called.
     */
    private Long postedTime;
    private int likeCount,shareCount,paginationNumber;


    public String getStoryUrl() {
        return storyUrl;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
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

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getStoryDescrp() {
        return storyDescrp;
    }

    public void setStoryDescrp(String storyDescrp) {
        this.storyDescrp = storyDescrp;
    }

    public Long getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(Long postedTime) {
        this.postedTime = postedTime;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
    }

    /**
     * Reports every pair as equal and ignores the argument, even when it is null. A stable sort
     * such as Collections.sort therefore keeps the input order, and a TreeSet or TreeMap keeps
     * only the first element added.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
