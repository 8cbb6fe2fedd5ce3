/*
 * Carries two independent boolean flags for view and subscribe counts. Both are set in the
 * constructor and can each be replaced through its own setter, with is-prefixed getters.
 */
package com.alranix.citizenchat.events;

public class CourseCountsEvent {
    private boolean increaseViewCount;
    private boolean increaseSubscribeCount;

    /**
     * Both flags are independent, so (true, false) asks for a view-count change only, and (false,
     * false) carries no request at all.
     */
    public CourseCountsEvent(boolean increaseViewCount, boolean increaseSubscribeCount) {
        this.increaseViewCount = increaseViewCount;
        this.increaseSubscribeCount = increaseSubscribeCount;
    }

    public boolean isIncreaseViewCount() {
        return increaseViewCount;
    }

    public void setIncreaseViewCount(boolean increaseViewCount) {
        this.increaseViewCount = increaseViewCount;
    }

    public boolean isIncreaseSubscribeCount() {
        return increaseSubscribeCount;
    }

    public void setIncreaseSubscribeCount(boolean increaseSubscribeCount) {
        this.increaseSubscribeCount = increaseSubscribeCount;
    }
}
