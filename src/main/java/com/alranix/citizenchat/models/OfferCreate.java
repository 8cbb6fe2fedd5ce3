/*
 * Holds the fields for a new offer as plain mutable values, with no identity or validation logic.
 * Unlike Offer, it has no offerID and stores its referral count as a String rather than an int.
 * Several fields are package-private, so code in the same package can set them without going
 * through the setters.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class OfferCreate {
    private boolean amountOffer;
    String offerName;
    String offerDescription;
    String offerImage;
    /**
     * Held as text; any conversion to a number happens outside this class.
     */
    String offerNumOfReferrals;
    String offerTnC;
    String companyID;
    /**
     * Null until set. Together with percentageOffer and amountOffer it mirrors the fields of the
     * same names in Offer.
     */
    private Double offerValue;
    private boolean percentageOffer;
    String howToclaim;

    public ArrayList<String> getOfferImageList() {
        return offerImageList;
    }

    public void setOfferImageList(ArrayList<String> offerImageList) {
        this.offerImageList = offerImageList;
    }

    /**
     * Kept beside the single offerImage field, and neither setter touches the other.
     */
    private ArrayList<String> offerImageList;

    public String getHowToclaim() {
        return howToclaim;
    }

    public void setHowToclaim(String howToclaim) {
        this.howToclaim = howToclaim;
    }

    public Double getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(Double offerValue) {
        this.offerValue = offerValue;
    }

    public boolean isPercentageOffer() {
        return percentageOffer;
    }

    public void setPercentageOffer(boolean percentageOffer) {
        this.percentageOffer = percentageOffer;
    }


    public boolean isAmountOffer() {
        return amountOffer;
    }

    public void setAmountOffer(boolean amountOffer) {
        this.amountOffer = amountOffer;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }


    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getOfferNumOfReferrals() {
        return offerNumOfReferrals;
    }

    public void setOfferNumOfReferrals(String offerNumOfReferrals) {
        this.offerNumOfReferrals = offerNumOfReferrals;
    }

    public String getOfferTnC() {
        return offerTnC;
    }

    public void setOfferTnC(String offerTnC) {
        this.offerTnC = offerTnC;
    }
}
