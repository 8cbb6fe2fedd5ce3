/*
 * Holds one city choice with its ID, name and a changeable selected flag, plus an optional country
 * ID and country name.
 */
package com.alranix.citizenchat.models;

public class City  {
    private String cityID;
    private String countryID;
    private String countryname;
    private String cityname;
    /**
     * Changed through setSelectedStatus after construction, so one instance can switch its
     * selection in place.
     */
    private boolean selectedStatus;

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    /**
     * Sets only the ID, the name and the selected flag; countryID and countryname stay null until
     * their setters are called. Declaring this constructor also leaves the class without a
     * no-argument constructor.
     */
    public City(String cityID, String cityname, boolean selectedStatus) {
        this.cityID = cityID;
        this.cityname = cityname;
        this.selectedStatus = selectedStatus;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }
}
