/*
 * Holds a prize amount and its currency as two strings; any numeric parsing of the amount is left
 * to the code that reads it.
 */
package com.alranix.citizenchat.models;

/**
 * A contest prize: an amount in a currency.
 */
public class Prize {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
