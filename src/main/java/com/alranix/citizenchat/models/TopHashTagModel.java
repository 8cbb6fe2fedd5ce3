/*
 * Holds one hashtag entry with its name, user count as text, contest ID and flag, and a list of
 * image posts. Equality, hashing and ordering all use hashTagID only, so entries with the same ID
 * compare as equal and sort together regardless of their other fields.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.Objects;

public class TopHashTagModel implements Comparable{
    private String hashTagID;
    private String hashTagName;
    private String hashusercount;
    private String contestID;

    public String getHashTagID() {
        return hashTagID;
    }

    public void setHashTagID(String hashTagID) {
        this.hashTagID = hashTagID;
    }

    public String getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(String hashTagName) {
        this.hashTagName = hashTagName;
    }

    public String getHashusercount() {
        return hashusercount;
    }

    public void setHashusercount(String hashusercount) {
        this.hashusercount = hashusercount;
    }

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public boolean isContestStatus() {
        return contestStatus;
    }

    public void setContestStatus(boolean contestStatus) {
        this.contestStatus = contestStatus;
    }

    private boolean contestStatus;
    /**
     * Null until set; the setter stores the caller's list reference, and toString prints the list
     * through the list's own toString.
     */
    private ArrayList<HashTagImagePost> topHashTagsStoryList ;

    public ArrayList<HashTagImagePost> getTopHashTagsStoryList() {
        return topHashTagsStoryList;
    }

    public void setTopHashTagsStoryList(ArrayList<HashTagImagePost> topHashTagsStoryList) {
        this.topHashTagsStoryList = topHashTagsStoryList;
    }

   @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TopHashTagModel))
        {
            return false;
        }
        TopHashTagModel tagmodel = (TopHashTagModel) obj;
        // Requires a non-null hashTagID on this object, or it throws NullPointerException, even
        // though hashCode and compareTo accept a null ID.
        return hashTagID.equals(tagmodel.getHashTagID());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(hashTagID);
    }
    @Override
    public int compareTo(Object obj) {
        TopHashTagModel tagmodel = (TopHashTagModel) obj;
        // Null IDs sort before all others: two nulls give 0, a null here gives -1, a null in the
        // other object gives 1, and otherwise String order applies; for example, "abc" against
        // "abd" returns -1.
        if (Objects.equals(tagmodel.getHashTagID(), this.hashTagID)) {
            return 0;
        } else if (this.hashTagID == null) {
            return -1;
        } else if (tagmodel.getHashTagID() == null) {
            return 1;
        } else {
            return this.hashTagID.compareTo(tagmodel.getHashTagID());
        }
    }
    @Override
    public String toString() {
        // Lists every field; contestStatus appears unquoted because it is a boolean, and a null
        // list prints as null.
        return "TopHashTagModel{" +
                "hashTagID='" + hashTagID + '\'' +
                ", hashTagName='" + hashTagName + '\'' +
                ", hashusercount='" + hashusercount + '\'' +
                ", contestID='" + contestID + '\'' +
                ", contestStatus=" + contestStatus +
                ", topHashTagsStoryList=" + topHashTagsStoryList +
                '}';
    }
}
