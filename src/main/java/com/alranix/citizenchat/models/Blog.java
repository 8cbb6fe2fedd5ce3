/*
 * Carries one blog entry's text, image links, owner ID, counts, timestamp and two flags, and bases
 * its identity on blogID alone. equals, hashCode and compareTo all read only blogID, so two
 * entries with the same ID but different titles or counts count as equal and sort together. blogID
 * needs to be set before an entry is compared, sorted or put into a set.
 */
package com.alranix.citizenchat.models;

public class Blog implements Comparable{
    /**
     * Kept as a raw long with no conversion; it is 0 until setDateTime runs and plays no part in
     * ordering.
     */
    private long dateTime;
    private long blogViewCount;
    private long blogCommentCount;
    private String blogDescription;
    private String blogTitle;
    private String blogImageThumbnail;
    private String userID;
    private String blogImage;
    private String blogID;

    private boolean blogEdit;

    private boolean newComments;

    public String getBlogID() {
        return blogID;
    }

    public void setBlogID(String blogID) {
        this.blogID = blogID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public void setBlogImage(String blogImage) {
        this.blogImage = blogImage;
    }

    public String getBlogImageThumbnail() {
        return blogImageThumbnail;
    }

    public void setBlogImageThumbnail(String blogImageThumbnail) {
        this.blogImageThumbnail = blogImageThumbnail;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public String getBlogDescription() {
        return blogDescription;
    }

    public void setBlogDescription(String blogDescription) {
        this.blogDescription = blogDescription;
    }

    public long getBlogViewCount() {
        return blogViewCount;
    }

    public void setBlogViewCount(long blogViewCount) {
        this.blogViewCount = blogViewCount;
    }

    public long getBlogCommentCount() {
        return blogCommentCount;
    }

    public void setBlogCommentCount(long blogCommentCount) {
        this.blogCommentCount = blogCommentCount;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }


    public boolean isBlogEdit() {
        return blogEdit;
    }

    public void setBlogEdit(boolean blogEdit) {
        this.blogEdit = blogEdit;
    }

    public boolean isNewComments() {
        return newComments;
    }

    public void setNewComments(boolean newComments) { this.newComments = newComments; }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Blog))
            return false;
        else {
            Blog blog = (Blog) o;
            // Calls equals on this entry's blogID, so a null blogID here throws
            // NullPointerException, while a null blogID on the other entry only gives false.
            return blogID.equals(blog.getBlogID());
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals this is null-safe: an entry with no blogID hashes to 0, and entries with
        // equal IDs always share a hash.
        return blogID != null ? blogID.hashCode() : 0;
    }



    /**
     * Raw Comparable, so the argument arrives as Object and is cast; a non-Blog argument throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        Blog blog=(Blog) o;
        // Orders by String comparison of IDs, not by dateTime: "b7" against "b12" gives a positive
        // result because '7' sorts after '1'.
        return blogID.compareTo(blog.getBlogID());
    }
}
