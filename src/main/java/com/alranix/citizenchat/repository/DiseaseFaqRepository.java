/*
 * Loads a disease FAQ list through ApiService's generic getRequest, passing the caller's url and
 * FAQ callback unchanged; the single instance is built on first use.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DiseaseFaqResponseCallback;

public class DiseaseFaqRepository {
    private static DiseaseFaqRepository instance;

    public static synchronized DiseaseFaqRepository getInstance() {
        if (instance == null) {
            instance = new DiseaseFaqRepository();
        }
        return instance;
    }

    public void getFaqList(String url, DiseaseFaqResponseCallback callback) {
        ApiService.getInstance().getRequest(url, callback);
    }
}
