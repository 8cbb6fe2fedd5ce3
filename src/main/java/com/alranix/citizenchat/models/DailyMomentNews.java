/*
 * Holds a news item's author and profile thumbnail, set through setters, and treats the author as
 * its identity: equals and hashCode read only that field.
 */
package com.alranix.citizenchat.models;

/**
 * A news item shown in the moments news strip.
 */
public class DailyMomentNews implements Comparable {
    private String author;
    private String profileThumbnail;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    /**
     * Two items are equal when their author values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DailyMomentNews))
            return false;
        DailyMomentNews other = (DailyMomentNews) o;
        // Two items by the same author are equal even with different thumbnails, so a set keeps
        // only one item per author; a null author equals nothing.
        return author != null && author.equals(other.author);
    }

    @Override
    public int hashCode() {
        return author != null ? author.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
