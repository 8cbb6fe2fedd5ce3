/*
 * Hands back a list of OfferNotification objects with the response string, or the exception that
 * occurred.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.OfferNotification;

import java.util.List;

public interface OfferNotificationCallback {
    void onSuccess(List<OfferNotification> offerNotificationList, String response);
    void onFailure(Exception e);
}
