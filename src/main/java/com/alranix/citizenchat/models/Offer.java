/*
 * A mutable offer record that carries company, value, referral, image and claim details through
 * plain getters and setters. Identity rests on offerID alone: equals, hashCode and compareTo all
 * read only that field. Two offers with the same ID but different content therefore count as the
 * same in sets, maps and sorted collections. hashCode sums the ID's characters through
 * getAsciiSum.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Raw Comparable, so compareTo takes Object and casts it. Comparing with a non-Offer throws
 * ClassCastException.
 */
public class Offer implements Comparable{
    private String offerID;
    private String offerName;
    private String offerDescription;
    private long offerDate;

    private String offerTnC;
    private String clamingStatus;

    /**
     * A page value stored on each offer; nothing in this class reads it.
     */
    private int paginationNumber;
    private String userID;

    private String type;

    private String companyID, companyName, companylogo;

    public boolean isOfferDeleted() {
        return offerDeleted;
    }

    public void setOfferDeleted(boolean offerDeleted) {
        this.offerDeleted = offerDeleted;
    }

    private boolean offerDeleted;

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    private String offerImage;
    public ArrayList<String> getOfferImageList() {
        return offerImageList;
    }

    public void setOfferImageList(ArrayList<String> offerImageList) {
        this.offerImageList = offerImageList;
    }

    private ArrayList<String> offerImageList;


    public String getIncCity() {
        return incCity;
    }

    public void setIncCity(String incCity) {
        this.incCity = incCity;
    }

    private String incCity;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    private String industry;
    public String getCompanylogo() {
        return companylogo;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    private String howToUse;
    private int referredCount;

    public int getReferredCount() {
        return referredCount;
    }

    public void setReferredCount(int referredCount) {
        this.referredCount = referredCount;
    }

    public int getOfferNumOfReferrals() {
        return offerNumOfReferrals;
    }

    public void setOfferNumOfReferrals(int offerNumOfReferrals) {
        this.offerNumOfReferrals = offerNumOfReferrals;
    }

    private int offerNumOfReferrals;
    public Double getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(Double offerValue) {
        this.offerValue = offerValue;
    }

    /**
     * Boxed Double, so it is null until set, and unboxing it then throws NullPointerException.
     */
    private Double offerValue;
    public boolean isPercentageOffer() {
        return percentageOffer;
    }

    public void setPercentageOffer(boolean percentageOffer) {
        this.percentageOffer = percentageOffer;
    }

    /**
     * percentageOffer and amountOffer are separate flags. This class does not keep them exclusive,
     * so both or neither may be true.
     */
    private boolean percentageOffer;

    public boolean isAmountOffer() {
        return amountOffer;
    }

    public void setAmountOffer(boolean amountOffer) {
        this.amountOffer = amountOffer;
    }

    private boolean amountOffer;

    private String productID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }


    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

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

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public long getOfferDate() {
        return offerDate;
    }

    public void setOfferDate(long offerDate) {
        this.offerDate = offerDate;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public String getOfferPercentage() {
        return offerPercentage;
    }

    public void setOfferPercentage(String offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    public String getHowToclaim() {
        return howToclaim;
    }

    public void setHowToclaim(String howToclaim) {
        this.howToclaim = howToclaim;
    }

    public String getOfferTnC() {
        return offerTnC;
    }

    public void setOfferTnC(String offerTnC) {
        this.offerTnC = offerTnC;
    }

    /**
     * Amount and percentage are kept as text, separate from the numeric offerValue, and no code
     * here keeps them in step.
     */
    private String offerAmount;
    private String offerPercentage;
    private String howToclaim;

    public int getPaginationNumber() {
        return paginationNumber;
    }

    public void setPaginationNumber(int paginationNumber) {
        this.paginationNumber = paginationNumber;
    }

    public String getClamingStatus() {
        return clamingStatus;
    }

    public void setClamingStatus(String clamingStatus) {
        this.clamingStatus = clamingStatus;
    }


    public int getAsciiSum(String s) {
        // The array is used only for its length, so the loop runs once per char of s.
        int[] codePoints = new int[s.length()];
        int sum = 0;
        for (int i = 0; i < codePoints.length; i++) {
            // Adds each UTF-16 char value, for example ab gives 97 + 98 = 195. Any order of the
            // same chars gives the same sum, and a null s throws NullPointerException.
            sum += s.charAt(i);
        }
        return sum;
    }

    /**
     * Built from offerID, so a null offerID throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        // Equal IDs always give equal sums, which keeps this consistent with equals.
        return getAsciiSum(this.offerID);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof Offer))
            return false;
        Offer offer = (Offer) obj;
        // Only the IDs are compared; every other field is ignored.
        return this.offerID.equals(offer.getOfferID());
    }

    /**
     * Returns 0 when the offer IDs match, and Objects.equals counts two null IDs as a match; other
     * pairs are ordered by offer ID, with a null ID first.
     */
    @Override
    public int compareTo(Object o) {
        Offer anotherObject = (Offer) o;
        if (Objects.equals(anotherObject.getOfferID(), this.offerID))
            return 0;
        else if (this.offerID == null)
            return -1;
        else if (anotherObject.getOfferID() == null)
            return 1;
        else
            return this.offerID.compareTo(anotherObject.getOfferID());
    }
}
