/*
 * Passes a list of Offer objects and the raw response, or the failure exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Offer;

import java.util.List;

public interface PostedOfferResponseCallback {
    void onSuccess(List<Offer> postedOfferList, String response);
    void onFailure(Exception e);
}
