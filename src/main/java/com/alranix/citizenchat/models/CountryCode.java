/*
 * Holds one country ID string. Its compareTo returns 0 for any argument, null included, so every
 * instance compares as equal.
 */
package com.alranix.citizenchat.models;

public class CountryCode implements Comparable {
    private String countryID;


    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
