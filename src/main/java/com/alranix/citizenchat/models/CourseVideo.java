/*
 * Holds one course video's id, title, duration text, url, thumbnail and view count, all set
 * through setters. equals and hashCode use only videoId, so a set treats two objects with the same
 * id as one video even if their title or url differ. compareTo returns 0 for equal ids and 1
 * otherwise.
 */
package com.alranix.citizenchat.models;

/**
 * One video of a course.
 */
public class CourseVideo implements Comparable {
    private String videoId;
    private String videoTitle;
    /**
     * The duration is a string, not a number of seconds, so nothing here can add or compare
     * durations.
     */
    private String videoDuration;
    private String videoUrl;
    private String videoCourseThumbnail;
    /**
     * The view count is a long that starts at 0 until set.
     */
    private long views;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCourseThumbnail() {
        return videoCourseThumbnail;
    }

    public void setVideoCourseThumbnail(String videoCourseThumbnail) {
        this.videoCourseThumbnail = videoCourseThumbnail;
    }

    public long getViews() {
        return views;
    }

    public void setViews(long views) {
        this.views = views;
    }

    /**
     * Two items are equal when their videoId values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CourseVideo))
            return false;
        CourseVideo other = (CourseVideo) o;
        return videoId != null && videoId.equals(other.videoId);
    }

    @Override
    public int hashCode() {
        // A null videoId hashes to 0.
        return videoId != null ? videoId.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
