/*
 * Holds one course's details with every field a String, including courseCost, duration and
 * videoCount, so no arithmetic is done here. Plain accessors read and write the fields, and
 * compareTo orders courses by courseId.
 */
package com.alranix.citizenchat.models;

public class CourseList implements Comparable {
    /**
     * The fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    String courseTitle;
    String courseId;
    String categoryId;
    String courseCost;
    String duration;
    String courseThumbnail;
    String videoCount;
    String videoList;

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCourseCost() {
        return courseCost;
    }

    public void setCourseCost(String courseCost) {
        this.courseCost = courseCost;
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

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getVideoList() {
        return videoList;
    }

    public void setVideoList(String videoList) {
        this.videoList = videoList;
    }

    /**
     * This orders by courseId: 0 for the same courseId, otherwise the text order of the two
     * courseIds. Both courseIds must be non-null and the argument a CourseList, or a
     * ClassCastException or NullPointerException follows.
     */
    @Override
    public int compareTo(Object o) {
        CourseList courseList = (CourseList) o;
        if (courseList.getCourseId().equals(this.getCourseId())){
            return 0;
        }
        // Orders the IDs as text, not as numbers. For example, "12" against "9" compares '1' with
        // '9' and returns a negative value, so "12" sorts before "9".
        return this.getCourseId().compareTo(courseList.getCourseId());
    }


}
