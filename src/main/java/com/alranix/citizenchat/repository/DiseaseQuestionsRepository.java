/*
 * Loads disease questions through ApiService's generic getRequest, passing the caller's url and
 * question callback unchanged; the single instance is built on first use.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.DiseaseQuestionsResponseCallback;

public class DiseaseQuestionsRepository {

    private static DiseaseQuestionsRepository instance;

    public static synchronized DiseaseQuestionsRepository getInstance() {
        if (instance == null) {
            instance = new DiseaseQuestionsRepository();
        }
        return instance;
    }

    public void getQuestions(String url, DiseaseQuestionsResponseCallback callback) {
        ApiService.getInstance().getRequest(url, callback);
    }
}
