/*
 * Fetches the trending hashtag list for a caller-supplied URL via
 * ApiService.getTopTrendingHashListThumbnail, the thumbnail variant, whereas
 * TrendingHashTagsRepository calls getTopTrendingHashList; each has its own callback interface.
 * Access goes through a lazily created, synchronized singleton.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.NewTopTrendingHashListResponseCallback;
import com.alranix.citizenchat.network.ApiService;

public class NewUITrendingHashTagsRepository {
    private static NewUITrendingHashTagsRepository instance;

    public static synchronized NewUITrendingHashTagsRepository getInstance() {
        if (instance == null) {
            instance = new NewUITrendingHashTagsRepository();
        }
        return instance;
    }

    public void getNewTrending(String url, NewTopTrendingHashListResponseCallback callback) {
        ApiService apiService = ApiService.getInstance();
        apiService.getTopTrendingHashListThumbnail(url, callback);
    }

}
