/*
 * Holds one offer notification: the offer's id and name, the company and company user it came
 * from, and the sending user's id, name and photo URL. Identity rests on offerID alone, read by
 * equals, hashCode and compareTo, so two notifications for the same offer from different senders
 * count as one item in lists and hash sets.
 */
package com.alranix.citizenchat.models;

/**
 * An offer notification in the notification centre.
 */
public class OfferNotification implements Comparable {
    /**
     * offerID is the only key; changing it while the object sits in a HashSet or serves as a
     * HashMap key leaves it under its old hash, where lookups miss it.
     */
    private String offerID;
    private String offerName;
    private String companyID;
    private String companyUserID;
    private String companyName;
    private String fromUserID;
    private String fromUserName;
    private String fromUserProfilephotoUrl;

    public String getOfferID() {
        return offerID;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyUserID() {
        return companyUserID;
    }

    public void setCompanyUserID(String companyUserID) {
        this.companyUserID = companyUserID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserProfilephotoUrl() {
        return fromUserProfilephotoUrl;
    }

    public void setFromUserProfilephotoUrl(String fromUserProfilephotoUrl) {
        this.fromUserProfilephotoUrl = fromUserProfilephotoUrl;
    }

    /**
     * Two items are equal when their offerID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OfferNotification))
            return false;
        OfferNotification other = (OfferNotification) o;
        // An object with a null offerID matches nothing, even itself, while a null id on the other
        // side just gives false.
        return offerID != null && offerID.equals(other.offerID);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0; equal notifications share the String hash of their id.
        return offerID != null ? offerID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
