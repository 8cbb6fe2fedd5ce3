/*
 * Holds a coupon's offer details and referral progress as setter-filled values, with no equality
 * of its own. The two counts start at 0, and nothing here checks that referredCount stays within
 * offerNumOfReferrals.
 */
package com.alranix.citizenchat.models;

/**
 * A gift coupon: the offer, how to use it, and the referral progress towards it.
 */
public class GiftCoupon {
    private String offerName;
    private String offerImage;
    private String howToUse;
    private String clamingStatus;
    /**
     * Both counts are ints, so a caller must compute the progress fraction in floating point: 3 of
     * 5 referrals is 0.6, or 60 percent, while 3 / 5 in int arithmetic is 0.
     */
    private int referredCount;
    private int offerNumOfReferrals;

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    public String getClamingStatus() {
        return clamingStatus;
    }

    public void setClamingStatus(String clamingStatus) {
        this.clamingStatus = clamingStatus;
    }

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

}
