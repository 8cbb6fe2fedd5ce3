/*
 * Holds the referral code as passed, and with no setter getReferralCode always returns that value.
 */
package com.alranix.citizenchat.events;

/**
 * Posted when the app is opened from a referral link; carries the referral code.
 */
public class ReferralInvitationEvent {
    private String referralCode;

    public ReferralInvitationEvent(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
