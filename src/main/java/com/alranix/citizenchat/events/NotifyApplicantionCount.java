/*
 * Carries two counts as strings. The constructor always sets both, and each can be replaced
 * through its own setter.
 */
package com.alranix.citizenchat.events;

public class NotifyApplicantionCount {
    /**
     * The "0" initialisers are always overwritten by the only constructor, so a null argument
     * leaves null here rather than "0".
     */
    String shortlistedcount="0";
    String myapplicationlistcount="0";
    public NotifyApplicantionCount(String shortlistedcount,String myapplicationlistcount){
        this.shortlistedcount=shortlistedcount;
        this.myapplicationlistcount=myapplicationlistcount;
    }

    public String getShortlistedcount() {
        return shortlistedcount;
    }

    public void setShortlistedcount(String shortlistedcount) {
        this.shortlistedcount = shortlistedcount;
    }

    public String getMyapplicationlistcount() {
        return myapplicationlistcount;
    }

    public void setMyapplicationlistcount(String myapplicationlistcount) {
        this.myapplicationlistcount = myapplicationlistcount;
    }
}
