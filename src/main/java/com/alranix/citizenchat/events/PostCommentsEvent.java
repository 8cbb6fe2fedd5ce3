/*
 * Pairs a DailyMoment with a boolean telling whether a new comment was added. Both values are set
 * by the constructor and can be changed through setters. The boolean's accessors are
 * isNewCommentAdded() and setNewCommentAdded().
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.DailyMoment;

public class PostCommentsEvent {
    /**
     * The reference is stored as passed, so later changes to the moment object show through
     * getDailyMoment.
     */
    private DailyMoment dailyMoment;
    private boolean isNewCommentAdded;

    public PostCommentsEvent(DailyMoment dailyMoment, boolean isNewCommentAdded) {
        this.dailyMoment = dailyMoment;
        this.isNewCommentAdded = isNewCommentAdded;
    }

    public DailyMoment getDailyMoment() {
        return dailyMoment;
    }

    public void setDailyMoment(DailyMoment dailyMoment) {
        this.dailyMoment = dailyMoment;
    }

    public boolean isNewCommentAdded() {
        return isNewCommentAdded;
    }

    public void setNewCommentAdded(boolean newCommentAdded) {
        isNewCommentAdded = newCommentAdded;
    }
}
