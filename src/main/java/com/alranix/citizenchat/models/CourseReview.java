/*
 * Holds one user's review of a course: who wrote it, the text, a numeric rating and the posting
 * time, all set through setters. Identity is the reviewer's userID, not courseId, so reviews by
 * one user on two different courses are equal and collapse to one entry in a set or map. compareTo
 * only tells equal from unequal.
 */
package com.alranix.citizenchat.models;

/**
 * A user's review of a course.
 */
public class CourseReview implements Comparable {
    private String courseId;
    private String userID;
    private String userName;
    private String userProfilePic;
    private String userComment;
    /**
     * The rating is a double with no range check here.
     */
    private double ratingValue;
    /**
     * Holds whatever long time value is set; nothing here converts or formats it.
     */
    private long reviewPostedTime;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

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

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public double getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(double ratingValue) {
        this.ratingValue = ratingValue;
    }

    public long getReviewPostedTime() {
        return reviewPostedTime;
    }

    public void setReviewPostedTime(long reviewPostedTime) {
        this.reviewPostedTime = reviewPostedTime;
    }

    /**
     * Two items are equal when their userID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CourseReview))
            return false;
        CourseReview other = (CourseReview) o;
        // A null userID makes this return false for every argument.
        return userID != null && userID.equals(other.userID);
    }

    @Override
    public int hashCode() {
        return userID != null ? userID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
