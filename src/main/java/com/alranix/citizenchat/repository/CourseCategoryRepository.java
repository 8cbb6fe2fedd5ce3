/*
 * Requests the course category list through ApiService and reports through the caller's callback;
 * the only state is the single instance that getInstance creates on first use.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CourseCategoryResponseCallback;

public class CourseCategoryRepository {

    private static CourseCategoryRepository instance;

    public static synchronized CourseCategoryRepository getInstance() {
        if (instance == null) {
            instance = new CourseCategoryRepository();
        }
        return instance;
    }

    /**
     * The url is passed through as is.
     */
    public void getCourseCategory(String url, CourseCategoryResponseCallback callback) {
        ApiService.getInstance().getcoursecategorylist(url, callback);
    }
}
