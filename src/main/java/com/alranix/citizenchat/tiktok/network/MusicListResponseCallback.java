/*
 * Delivers the result of an audio list request: the parsed files and a message, or the failure's
 * exception.
 */
package com.alranix.citizenchat.tiktok.network;

import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;

import java.util.List;

/**
 * onSuccess gets the parsed page of audio files together with a message.
 */
public interface MusicListResponseCallback {
    void onSuccess(List<MusicFile> musicList, String message);
    void onFailure(Exception exception);
}
