/*
 * Holds a hobby's ID, name, selected flag and index, all set together by the constructor and
 * changeable afterwards through setters.
 */
package com.alranix.citizenchat.models;

public class HobbyName {
    /**
     * Public, so code can also read or change hobbieID directly, bypassing getHobbieID and
     * setHobbieID.
     */
    public String hobbieID;
    private String hobbiename;
    /**
     * Stored as given; nothing in this class keeps selectedStatus or index consistent across
     * HobbyName objects.
     */
    private boolean selectedStatus;
    private int index;

    public HobbyName(String hobbieID, String hobbiename, boolean selectedStatus, int index) {
        this.hobbieID = hobbieID;
        this.hobbiename = hobbiename;
        this.selectedStatus = selectedStatus;
        this.index = index;
    }

    public String getHobbieID() {
        return hobbieID;
    }

    public void setHobbieID(String hobbieID) {
        this.hobbieID = hobbieID;
    }

    public String getHobbiename() {
        return hobbiename;
    }

    public void setHobbiename(String hobbiename) {
        this.hobbiename = hobbiename;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
