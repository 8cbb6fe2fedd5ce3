/*
 * Delivers a list of Offer objects with the raw response, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Offer;

import java.util.List;

public interface GiftResponseCallback {
    void onSuccess(List<Offer> myGiftList, String response);
    void onFailure(Exception e);
}
