package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.MusicCategoryResponseCallback;

public class AddMusicListRepository {

    private static AddMusicListRepository instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized AddMusicListRepository getInstance() {
        if (instance == null) {
            instance = new AddMusicListRepository();
        }
        return instance;
    }

    /**
     * All three lookups make the identical getmusicList call, so any difference in what comes back
     * rests solely on the url passed in.
     */
    public void getMusicCategoryList(String url, MusicCategoryResponseCallback callback) {
        ApiService.getInstance().getmusicList(url,callback);
    }

    public void getMusicListofSelectedCategory(String url, MusicCategoryResponseCallback callback) {
        ApiService.getInstance().getmusicList(url,callback);
    }

    public void getMusicListFromSearch(String url, MusicCategoryResponseCallback callback) {
        ApiService.getInstance().getmusicList(url,callback);
    }
}
