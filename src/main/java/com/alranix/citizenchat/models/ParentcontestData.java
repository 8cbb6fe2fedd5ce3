/*
 * Groups contest entries with a currency type, a list of prize amounts, hashtags and an end time,
 * all exposed through plain accessors.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class ParentcontestData {
    private String currencyType;

    private ArrayList<Double> prizeAmount;

    private ArrayList<ContestData> contestList;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public ArrayList<Double> getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(ArrayList<Double> prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public ArrayList<ContestData> getContestList() {
        return contestList;
    }

    public void setContestList(ArrayList<ContestData> contestList) {
        this.contestList = contestList;
    }

    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }

    /**
     * Boxed Long, so it stays null until set, and callers must check it before unboxing.
     */
    private Long endDate;

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * Package-private, so code in the same package can set it without calling setHashTagName.
     */
    ArrayList<String> hashTagName;
}
