/*
 * Lets callers fetch the gift list through one shared instance: getListOfGifts hands the caller's
 * URL and GiftResponseCallback straight to ApiService.getGiftsList, and because it returns
 * nothing, the callback carries the result.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.GiftResponseCallback;

public class GiftsRepository {
    private static GiftsRepository instance;

    public static synchronized GiftsRepository getInstance() {
        if (instance == null) {
            instance = new GiftsRepository();
        }
        return instance;
    }

    public void getListOfGifts(String url, GiftResponseCallback giftResponseCallback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getGiftsList(url, giftResponseCallback);
    }


}
