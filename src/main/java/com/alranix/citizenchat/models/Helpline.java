/*
 * Pairs a country name with a mobile number as two setter-filled strings; because the number is
 * text, leading zeros and a plus sign are kept as given.
 */
package com.alranix.citizenchat.models;

/**
 * A helpline number of a country.
 */
public class Helpline {
    private String countryName;
    private String mobileNumber;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
