/*
 * Holds a trending hashtag's ID, name, user count as text, contest ID and contest flag. Like the
 * top-hashtag model but without a post list or toString, it bases equals, hashCode and compareTo
 * solely on hashTagID.
 */
package com.alranix.citizenchat.models;

import java.util.Objects;

public class TrendingHashTagModel implements Comparable {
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

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TrendingHashTagModel))
        {
            return false;
        }
        TrendingHashTagModel tagmodel = (TrendingHashTagModel) obj;
        // This object's hashTagID must be non-null here, though hashCode uses Objects.hashCode and
        // returns 0 for a null ID.
        return hashTagID.equals(tagmodel.getHashTagID());
    }
    @Override
    public int hashCode() {
        return Objects.hashCode(hashTagID);
    }
    @Override
    public int compareTo(Object obj) {
        TrendingHashTagModel tagmodel = (TrendingHashTagModel) obj;
        // Objects.equals handles the both-null case first, so the later checks see at most one
        // null: a null here sorts first (-1), and a null in the other object sorts last (1).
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
}
