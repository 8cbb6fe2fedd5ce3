/*
 * Serves hashtag suggestions by forwarding a url and callback to ApiService's trending-list call;
 * apart from its single instance, the class holds nothing.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.network.ApiService;

public class AutoSuggestHashRepository {

    private static AutoSuggestHashRepository instance;

    /**
     * Builds the one instance on the first call; synchronized so that concurrent first calls share
     * it.
     */
    public static synchronized AutoSuggestHashRepository getInstance() {
        if (instance == null) {
            instance = new AutoSuggestHashRepository();
        }
        return instance;
    }

    /**
     * Suggestions come from the top-trending list call; the url is forwarded unchanged.
     */
    public void getAutoSuggestedTags(String url, TopTrendingHashListResponseCallback callback) {
        ApiService.getInstance().getTopTrendingHashList(url,callback);
    }
}
