/*
 * Delivers a list of NearByOfferPeople objects with a second string named message, or an
 * exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.NearByOfferPeople;

import java.util.List;

public interface ReferralUserResponseCallBack {
    void onSuccess(List<NearByOfferPeople> userInfo, String message);
    void onFailure(Exception e);
}
