/*
 * Loads the news feed by handing the caller's URL and NewsFeedInfoResponseCallBack to
 * ApiService.getnewsfeedlist; nothing is returned or kept here, so the callback is how the result
 * reaches the caller.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.NewsFeedInfoResponseCallBack;

public class NewsFeedRepository {
    private static NewsFeedRepository instance;

    public static synchronized NewsFeedRepository getInstance() {
        if (instance == null) {
            instance = new NewsFeedRepository();
        }
        return instance;
    }

    public void getNewsFeedList(String url, NewsFeedInfoResponseCallBack newsFeedInfoResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getnewsfeedlist(url, newsFeedInfoResponseCallBack);
    }

}
