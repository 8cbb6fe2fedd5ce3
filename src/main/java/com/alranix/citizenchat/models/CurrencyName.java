/*
 * Holds one currency option: a country ID and name, a currency name, ID and symbol, and a selected
 * flag. The constructor sets all of these except the symbol, which stays null until
 * setCurrencysymbol is called.
 */
package com.alranix.citizenchat.models;

public class CurrencyName {
    private String countryID;
    private String countryname;
    private String currencyname;
    private boolean selectedStatus;
    /**
     * This field and currencysymbol are public. The field has two accessor pairs,
     * getCurrencyId/setCurrencyId and getCurrencyID/setCurrencyID, which read and write the same
     * field, so either pair gives the same value.
     */
    public String currencyID;
    public String currencysymbol;

    public String getCurrencyId() {
        return currencyID;
    }

    public void setCurrencyId(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getCurrencysymbol() {
        return currencysymbol;
    }

    public void setCurrencysymbol(String currencysymbol) {
        this.currencysymbol = currencysymbol;
    }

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

    public String getCurrencyname() {
        return currencyname;
    }

    public void setCurrencyname(String currencyname) {
        this.currencyname = currencyname;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    /**
     * The argument order is countryID, countryname, currencyname, currencyID, selectedStatus. All
     * four leading arguments are Strings, so swapped arguments still compile and land in the wrong
     * fields.
     */
    public CurrencyName(String countryID,String countryname,String currencyname, String currencyID, boolean selectedStatus) {
        this.countryID = countryID;
        this.countryname = countryname;
        this.currencyname = currencyname;
        this.currencyID = currencyID;
        this.selectedStatus = selectedStatus;
    }

}
