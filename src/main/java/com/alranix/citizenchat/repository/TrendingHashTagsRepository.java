/*
 * Fetches top trending hashtags for a caller-supplied URL via ApiService.getTopTrendingHashList;
 * NewUITrendingHashTagsRepository calls the thumbnail variant with a different callback type.
 * Access goes through a lazily created, synchronized singleton.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.network.ApiService;

public class TrendingHashTagsRepository {
    private static TrendingHashTagsRepository instance;

    public static synchronized TrendingHashTagsRepository getInstance() {
        if (instance == null) {
            instance = new TrendingHashTagsRepository();
        }
        return instance;
    }

    public void getTrending(String url, TopTrendingHashListResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getTopTrendingHashList(url, callback);
    }

}
