/*
 * Holds a nationality choice that can be built two ways. One constructor fills the ID, name and
 * selected flag. The other sets only oldselectedcountry and newselectedcountry, which leaves the
 * ID and name null and selectedStatus false. Every field can also be changed later through its
 * setter.
 */
package com.alranix.citizenchat.models;

public class Country {
    private String nationalityname;
    private boolean selectedStatus;
    private String nationalityID;
    /**
     * These two flags default to false when the three-argument constructor is used. They change
     * only through their setters or the two-boolean constructor.
     */
    private boolean oldselectedcountry, newselectedcountry;


    public boolean isOldselectedcountry() {
        return oldselectedcountry;
    }

    public void setOldselectedcountry(boolean oldselectedcountry) {
        this.oldselectedcountry = oldselectedcountry;
    }

    public boolean isNewselectedcountry() {
        return newselectedcountry;
    }

    public void setNewselectedcountry(boolean newselectedcountry) {
        this.newselectedcountry = newselectedcountry;
    }

    public Country(String id, String nationalityname, boolean selectedStatus) {
        this.nationalityID = id;
        this.nationalityname = nationalityname;
        this.selectedStatus = selectedStatus;
    }

    public Country(boolean oldselectedcountry,boolean newselectedcountry) {
        this.oldselectedcountry = oldselectedcountry;
        this.newselectedcountry = newselectedcountry;
    }

    public String getNationalityID() {
        return nationalityID;
    }

    public void setNationalityID(String nationalityID) {
        this.nationalityID = nationalityID;
    }

    public String getNationalityname() {
        return nationalityname;
    }

    public void setNationalityname(String nationalityname) {
        this.nationalityname = nationalityname;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
