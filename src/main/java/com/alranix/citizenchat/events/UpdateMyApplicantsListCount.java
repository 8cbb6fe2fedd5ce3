/*
 * Carries a shortlisted count held as a string, not a number.
 */
package com.alranix.citizenchat.events;

public class UpdateMyApplicantsListCount {
    public UpdateMyApplicantsListCount(String shortlistedcount) {
        this.shortlistedcount = shortlistedcount;
    }

    /**
     * The constructor runs after this initializer, so its argument always replaces "0"; passing
     * null leaves null.
     */
    String shortlistedcount = "0";

    public String getShortlistedcount() {
        return shortlistedcount;
    }

    public void setShortlistedcount(String shortlistedcount) {
        this.shortlistedcount = shortlistedcount;
    }
}
