/*
 * A mutable occupation entry that pairs an ID and a name with a selection flag, read and set
 * through plain accessors.
 */
package com.alranix.citizenchat.models;

public class Occupation {
    private String occupationID;
    private String occupationname;
    /**
     * Set in the constructor and changeable later, so one instance can be toggled in place.
     */
    private boolean selectedStatus;

    public Occupation(String occupationID, String occupationname, boolean selectedStatus) {
        this.occupationID = occupationID;
        this.occupationname = occupationname;
        this.selectedStatus = selectedStatus;
    }

    public String getOccupationID() {
        return occupationID;
    }

    public void setOccupationID(String occupationID) {
        this.occupationID = occupationID;
    }

    public String getOccupationname() {
        return occupationname;
    }

    public void setOccupationname(String occupationname) {
        this.occupationname = occupationname;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
