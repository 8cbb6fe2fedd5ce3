/*
 * Carries a shortlisted count as an int that can be replaced through its setter.
 */
package com.alranix.citizenchat.events;

public class UpdateShortListedCount {
    public UpdateShortListedCount(int shortlistedcount) {
        this.shortlistedcount = shortlistedcount;
    }

    /**
     * The sole constructor overwrites this 0, so new UpdateShortListedCount(3) holds 3.
     */
    int shortlistedcount = 0;

    public int getShortlistedcount() {
        return shortlistedcount;
    }

    public void setShortlistedcount(int shortlistedcount) {
        this.shortlistedcount = shortlistedcount;
    }
}
