/*
 * Delivers the result of a category list request: the parsed categories and a message, or the
 * failure's exception.
 */
package com.alranix.citizenchat.tiktok.network;

import com.alranix.citizenchat.tiktok.musicfiles.model.MusicCategory;

import java.util.List;

/**
 * onSuccess gets the parsed page of music categories together with a message.
 */
public interface MusicCategoryListResponseCallback {
    void onSuccess(List<MusicCategory> musicList, String message);
    void onFailure(Exception exception);
}
