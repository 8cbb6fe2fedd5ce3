/*
 * Holds one course's catalogue data, its counts and two flags, bookmark and subscribed, all filled
 * through setters. equals and hashCode read only courseId, so two Course objects with the same id
 * act as one key in a HashSet or HashMap, whatever their other fields. compareTo builds on equals
 * and returns only 0 or 1, which tells equal from unequal but gives sorting no order to rely on.
 */
package com.alranix.citizenchat.models;

/**
 * A course in the catalogue, as the courses API sends it.
 */
public class Course implements Comparable {
    private String courseId;
    private String courseTitle;
    private String categoryName;
    private String description;
    private String duration;
    private String courseThumbnail;
    private String mainCourseThumbnail;
    /**
     * The rating is a double and the three counts below are longs; all of them start at 0 until
     * set, and the two flags start false.
     */
    private double rating;
    private long reviews;
    private long courseViewCount;
    private long subscriptionCount;
    private boolean bookmark;
    private boolean subscribed;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public void setCourseThumbnail(String courseThumbnail) {
        this.courseThumbnail = courseThumbnail;
    }

    public String getMainCourseThumbnail() {
        return mainCourseThumbnail;
    }

    public void setMainCourseThumbnail(String mainCourseThumbnail) {
        this.mainCourseThumbnail = mainCourseThumbnail;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public long getReviews() {
        return reviews;
    }

    public void setReviews(long reviews) {
        this.reviews = reviews;
    }

    public long getCourseViewCount() {
        return courseViewCount;
    }

    public void setCourseViewCount(long courseViewCount) {
        this.courseViewCount = courseViewCount;
    }

    public long getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(long subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Two items are equal when their courseId values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Course))
            return false;
        Course other = (Course) o;
        // A null courseId makes this return false for any argument, and a non-Course argument is
        // always false.
        return courseId != null && courseId.equals(other.courseId);
    }

    @Override
    public int hashCode() {
        // Items with a null courseId all hash to 0; equal ids give equal hashes, as equals
        // requires.
        return courseId != null ? courseId.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // For example, two courses with id "c1" give 0, while ids "c1" and "c2" give 1 whichever
        // side makes the call.
        return equals(o) ? 0 : 1;
    }

}
