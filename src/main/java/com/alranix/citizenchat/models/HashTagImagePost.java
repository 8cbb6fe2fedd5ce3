/*
 * Holds a story ID and a video thumbnail string for one post. Equality and ordering both use
 * storyID alone. Two posts with the same storyID but different thumbnails are therefore equal and
 * sort together.
 */
package com.alranix.citizenchat.models;

public class HashTagImagePost  implements Comparable{
    private String storyID;
    private String videoThumbnail;


    public String getStoryID() {
        return storyID;
    }

    public void setStoryID(String storyID) {
        this.storyID = storyID;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    public String toString() {
        return "HashTagImagePost{" +
                "storyID='" + storyID + '\'' +
                ", videoThumbnail='" + videoThumbnail + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false. For a non-null argument, this
        // object's storyID must be non-null, or the call throws NullPointerException.
        if (!(o instanceof HashTagImagePost)) {
            return false;
        }
        HashTagImagePost hashTagImagePost = (HashTagImagePost) o;
        return this.storyID.equals(hashTagImagePost.getStoryID()) ;
    }

    /**
     * Returns 0 when storyIDs match and otherwise orders by storyID. The argument must be a
     * HashTagImagePost.
     */
    @Override
    public int compareTo(Object hashTagImagePost) {
        if(((HashTagImagePost) hashTagImagePost).getStoryID().equals(getStoryID())){
            return 0;
        }
        return getStoryID().compareTo(((HashTagImagePost) hashTagImagePost).getStoryID());
    }
}
