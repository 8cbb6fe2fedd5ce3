/*
 * Holds one contest record as plain fields with getters and setters: an ID, lists of hashtag IDs
 * and hashtag names, a currency label with a list of prize amounts, start and end values held as
 * long, terms and claim text, a boolean status, a list of ContestData entries and an entry count.
 * The equals, hashCode and compareTo methods all rest on the same two values, contestID and
 * entriesCount. So two objects with the same ID but different counts count as different.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.List;

public class Contest implements Comparable {
    private String contestID;
    private ArrayList<String> hashTagID;
    private ArrayList<String> hashTagName;
    private String currencyType;
    private ArrayList<Double> prizeAmount;
    private long startDate;
    private long endDate;
    private String tnC;
    private String howToClaim;
    private boolean contestStatus;
    /**
     * The getter hands back this stored list itself, so changes made through it reach this object.
     */
    private List<ContestData> contestList;
    private int entriesCount;

    public String getContestID() {
        return contestID;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public ArrayList<String> getHashTagID() {
        return hashTagID;
    }

    public void setHashTagID(ArrayList<String> hashTagID) {
        this.hashTagID = hashTagID;
    }

    public ArrayList<String> getHashTagName() {
        return hashTagName;
    }

    public void setHashTagName(ArrayList<String> hashTagName) {
        this.hashTagName = hashTagName;
    }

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

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getTnC() {
        return tnC;
    }

    public void setTnC(String tnC) {
        this.tnC = tnC;
    }

    public String getHowToClaim() {
        return howToClaim;
    }

    public void setHowToClaim(String howToClaim) {
        this.howToClaim = howToClaim;
    }

    public boolean isContestStatus() {
        return contestStatus;
    }

    public void setContestStatus(boolean contestStatus) {
        this.contestStatus = contestStatus;
    }

    public List<ContestData> getContestList() {
        return contestList;
    }

    public void setContestList(List<ContestData> contestList) {
        this.contestList = contestList;
    }

    public int getEntriesCount() {
        return entriesCount;
    }

    public void setEntriesCount(int entriesCount) {
        this.entriesCount = entriesCount;
    }

    @Override
    public boolean equals( Object object ) {
        boolean sameCountry = false;

        // A null or non-Contest argument fails the instanceof test, so the result stays false.
        if ( object instanceof Contest) {
            // Throws NullPointerException if this object's contestID is null. A null ID on the
            // other object just gives false.
            sameCountry = this.contestID.equals(((Contest) object).getContestID()) && this.entriesCount == (((Contest) object).getEntriesCount()) ;
        }

        return sameCountry;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal objects get the same hash. For
        // example, an ID hashing to 10 with 3 entries gives 31*10+3 = 313. A null ID counts as 0.
        return 31 * (contestID == null ? 0 : contestID.hashCode()) + entriesCount;
    }

    @Override
    public int compareTo(Object o) {
        // Returns 0 when both ID and count match and 1 otherwise, never a negative value, so it
        // acts as a same/different test. A non-Contest argument throws ClassCastException, and a
        // null ID on the argument throws NullPointerException.
        Contest contest = (Contest) o;
        if (contest.getContestID().equals(this.contestID)  && this.entriesCount == (contest.getEntriesCount()) ){
           return 0;
        }
        return 1;
    }
}
