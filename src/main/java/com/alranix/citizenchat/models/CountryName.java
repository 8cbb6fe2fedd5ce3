/*
 * Holds a country's id and name plus two view-side values, a selection flag and a position, all
 * set through setters; selectedStatus starts false and index starts at 0 until set.
 */
package com.alranix.citizenchat.models;

/**
 * A country in the country pickers; selectedStatus and index are set by the app.
 */
public class CountryName {
    private String countryID;
    private String countryname;
    private boolean selectedStatus;
    /**
     * The index is a plain int with no range check, and nothing here ties it to a list size.
     */
    private int index;

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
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
