/*
 * Holds one country choice with an ID, a name, a selected flag and an index, all filled by the
 * single constructor and changeable afterwards through setters.
 */
package com.alranix.citizenchat.models;

public class CountriesName {
    private String countriesname;
    private boolean selectedStatus;
    /**
     * This field is public, unlike the others, so code can change it directly as well as through
     * setCountriesID.
     */
    public String countriesID;
    private int index;

    public CountriesName(String id,String countriesname,  boolean selectedStatus, int index) {
        this.countriesID = id;
        this.countriesname = countriesname;
        this.selectedStatus = selectedStatus;
        this.index = index;

    }

    public String getCountriesID() {
        return countriesID;
    }

    public void setCountriesID(String countriesID) {
        this.countriesID = countriesID;
    }

    public String getCountriesname() {
        return countriesname;
    }

    public void setCountriesname(String countriesname) {
        this.countriesname = countriesname;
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
