/*
 * Passes a list of Music objects plus the raw response string, or the failure exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.Music;

import java.util.List;

public interface MusicCategoryResponseCallback {
    void onSuccess(List<Music> musicList, String response);

    void onFailure(Exception e);
}
